/*
 * Collects the views of a camera screen under a ConstraintLayout root: a CameraX PreviewView, a
 * capture button, a photo image, a reversal button and a custom title bar. Both inflate overloads
 * reach bind, which fetches the five children by id in order and throws on the first missing one.
 * The holder only exposes views and starts no camera work itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.calrotec.common.ui.base.RealTopTitleBar;

public final class CameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView reversalButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cameraButton,
      @NonNull ImageView photoImage, @NonNull ImageView reversalButton,
      @NonNull PreviewView previewView, @NonNull RealTopTitleBar topTitleBar) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.photoImage = photoImage;
    this.reversalButton = reversalButton;
    this.previewView = previewView;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's own layout_ attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing id in the order ivCameraBtn, ivPhoto, ivReversalBtn, previewView,
      // topTitleBar is the one reported, and later children are not checked.
      id = R.id.ivCameraBtn;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.ivReversalBtn;
      ImageView reversalButton = ViewBindings.findChildViewById(rootView, id);
      if (reversalButton == null) {
        break missingId;
      }

      // The expected class comes from the declared variable type. A view of another class under
      // this id fails with ClassCastException at the assignment rather than with the missing-view
      // error.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      return new CameraBinding((ConstraintLayout) rootView, cameraButton, photoImage,
          reversalButton, previewView, topTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource's full name, so no
    // partly built holder ever leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
