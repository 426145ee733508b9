/*
 * Binds a single-image screen made of a zoomable PhotoView, a back icon and a LinearLayout, all
 * beneath a ConstraintLayout root. Callers use either inflate overload or bind an existing tree.
 * bind checks imageView, iv_back and ll_get_same in that order and throws for the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class TempleSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout sameLayout;

  public TempleSingleBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView image,
      @NonNull ImageView backIcon, @NonNull LinearLayout sameLayout) {
    this.rootView = rootView;
    this.image = image;
    this.backIcon = backIcon;
    this.sameLayout = sameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false, so
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_temple_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // The variable's PhotoView type fixes the expected class, so a plain ImageView under
      // imageView raises ClassCastException here rather than the missing-view exception.
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_get_same;
      LinearLayout sameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameLayout == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, and nothing is kept from a failed attempt,
      // since each bind call resolves every reference again.
      return new TempleSingleBinding((ConstraintLayout) rootView, image, backIcon, sameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
