/*
 * Holds the views of a result screen: a preview image, a title bar, a save text view and an
 * included section bound through TempleMoreBinding. bind looks the children up in order and passes
 * the found section view to TempleMoreBinding.bind. That nested holder is built before the
 * remaining checks run. Any missing view ends construction with an exception, so callers always
 * receive a fully populated pair of holders.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.calrotec.common.ui.base.RealTopTitleBar;

public final class RealResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewImage;

  /**
   * Unlike the other fields, this is a nested holder rather than a view, and its getRoot is the
   * included section's root inside this screen.
   */
  @NonNull
  public final TempleMoreBinding templeLayout;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  @NonNull
  public final TextView saveView;

  public RealResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previewImage,
      @NonNull TempleMoreBinding templeLayout, @NonNull RealTopTitleBar topTitleBar,
      @NonNull TextView saveView) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.templeLayout = templeLayout;
    this.topTitleBar = topTitleBar;
    this.saveView = saveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPreView;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.templeLayout;
      View templeLayout = ViewBindings.findChildViewById(rootView, id);
      if (templeLayout == null) {
        break missingId;
      }
      // This nested bind needs rvTemple and tvMoreTemple inside the included view and a
      // ConstraintLayout as that view. If either child is missing, it throws its own exception
      // naming that id, so the error path below is never reached for them.
      TempleMoreBinding binding_templeLayout = TempleMoreBinding.bind(templeLayout);

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      return new RealResultBinding((ConstraintLayout) rootView, previewImage, binding_templeLayout,
          topTitleBar, saveView);
    }
    // id here can only be ivPreView, templeLayout, topTitleBar or tvSave, because failures inside
    // the section throw from TempleMoreBinding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
