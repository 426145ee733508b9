package com.garderia.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderia.camera.R;

/**
 * Holds the children of the home layout. There is no inflate method, so the root must
 * already exist and be passed to bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView firstHeight;

  @NonNull
  public final ImageView firstWidth;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView secondHeight;

  @NonNull
  public final ImageView secondWidth;

  @NonNull
  public final LinearLayout tvLists;

  @NonNull
  public final ImageView videoImage;

  /**
   * Six of the arguments are ImageViews, so the compiler cannot catch a wrong order; it must match
   * the field assignments below.
   */
  public FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView firstHeight,
      @NonNull ImageView firstWidth, @NonNull ImageView pictureImage,
      @NonNull ImageView secondHeight, @NonNull ImageView secondWidth,
      @NonNull LinearLayout tvLists, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.firstHeight = firstHeight;
    this.firstWidth = firstWidth;
    this.pictureImage = pictureImage;
    this.secondHeight = secondHeight;
    this.secondWidth = secondWidth;
    this.tvLists = tvLists;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView firstHeight = ViewBindings.findChildViewById(rootView, id);
      if (firstHeight == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView firstWidth = ViewBindings.findChildViewById(rootView, id);
      if (firstWidth == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView secondHeight = ViewBindings.findChildViewById(rootView, id);
      if (secondHeight == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView secondWidth = ViewBindings.findChildViewById(rootView, id);
      if (secondWidth == null) {
        break missingId;
      }

      id = R.id.ll;
      // tvLists is a LinearLayout here, not a TextView, despite its name.
      LinearLayout tvLists = ViewBindings.findChildViewById(rootView, id);
      if (tvLists == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, firstHeight, firstWidth,
          pictureImage, secondHeight, secondWidth, tvLists, videoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
