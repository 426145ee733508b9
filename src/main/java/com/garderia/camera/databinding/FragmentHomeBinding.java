/*
 * Binds an already inflated home layout, rooted at a NestedScrollView, to typed fields for six
 * images and one linear layout. bind resolves each child by id in a fixed order. It returns a
 * holder only if every child is found and otherwise throws, naming the first missing id.
 */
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

  /**
   * Found under id img1.
   */
  @NonNull
  public final ImageView oldColorImage;

  /**
   * Found under id img2.
   */
  @NonNull
  public final ImageView filterImage;

  /**
   * Found under id img3.
   */
  @NonNull
  public final ImageView defogImage;

  /**
   * Found under id img4.
   */
  @NonNull
  public final ImageView templateImage;

  /**
   * Found under id ivTop.
   */
  @NonNull
  public final ImageView topImage;

  /**
   * Found under id ll.
   */
  @NonNull
  public final LinearLayout tvLists;

  /**
   * Found under id setting.
   */
  @NonNull
  public final ImageView settingImage;

  /**
   * Six of the seven child parameters are ImageViews, so a swapped argument compiles; bind passes
   * them in lookup order, which matches field order.
   */
  public FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView oldColorImage,
      @NonNull ImageView filterImage, @NonNull ImageView defogImage,
      @NonNull ImageView templateImage, @NonNull ImageView topImage,
      @NonNull LinearLayout tvLists, @NonNull ImageView settingImage) {
    this.rootView = rootView;
    this.oldColorImage = oldColorImage;
    this.filterImage = filterImage;
    this.defogImage = defogImage;
    this.templateImage = templateImage;
    this.topImage = topImage;
    this.tvLists = tvLists;
    this.settingImage = settingImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's own root: lookups search below it, and the final cast requires a
   * NestedScrollView.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // For example, if img3 is absent, img1 and img2 pass, id is left at R.id.img3, and the thrown
    // message names img3.
    missingId: {
      id = R.id.img1;
      ImageView oldColorImage = ViewBindings.findChildViewById(rootView, id);
      if (oldColorImage == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView defogImage = ViewBindings.findChildViewById(rootView, id);
      if (defogImage == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout tvLists = ViewBindings.findChildViewById(rootView, id);
      if (tvLists == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      // The NestedScrollView cast is reached only after all seven lookups succeed.
      return new FragmentHomeBinding((NestedScrollView) rootView, oldColorImage, filterImage,
          defogImage, templateImage, topImage, tvLists, settingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
