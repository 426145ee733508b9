/*
 * Gives typed access to the views of activity_photo_filter: a card, an image, a RecyclerView, the
 * title bar and a text view under a ConstraintLayout root. inflate always inflates detached,
 * optionally adds the root to parent, and then calls bind, which resolves the five ids one after
 * another and either returns a complete binding or throws a NullPointerException carrying the name
 * of the first id it could not find.
 */
package com.garderia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.common.ui.base.RealTopTitleBar;
import com.garderia.camera.R;

public final class ActivityPhotoFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RealTopTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * Performs no checks, so code building a binding directly must supply the real non-null views.
   */
  public ActivityPhotoFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView iconView, @NonNull RecyclerView recyclerView,
      @NonNull RealTopTitleBar titleBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, which is what bind
    // expects; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_photo_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // cardView comes from cdPreView and iconView from ivFilterContent; lookup order decides
      // which id is reported when several are missing.
      id = R.id.cdPreView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivFilterContent;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // This list id differs from the one in ActivityTemplateListBinding, so the two layouts are not
      // interchangeable.
      id = R.id.rvSelFilter;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // titleText is bound from the tvSave id, so its field name does not reflect the id.
      id = R.id.tvSave;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; anything else throws
      // ClassCastException here.
      return new ActivityPhotoFilterBinding((ConstraintLayout) rootView, cardView, iconView, recyclerView,
          titleBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
