/*
 * Binds adapter_photo_filter, a ConstraintLayout holding an image and a plain View, to typed
 * fields. Unlike the activity bindings it has only the three-argument inflate, so callers always
 * state a parent and whether to attach; bind throws on the first missing id.
 */
package com.garderia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderia.camera.R;

public final class AdapterPhotoFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  public AdapterPhotoFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not parent, is returned; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_photo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotoFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ivStylePhoto;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // divider is read from tvPhotoFilterBg and typed as View, so any widget at that id satisfies
      // the lookup.
      id = R.id.tvPhotoFilterBg;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AdapterPhotoFilterBinding((ConstraintLayout) rootView, iconView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
