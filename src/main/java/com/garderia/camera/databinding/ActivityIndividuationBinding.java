/*
 * Binds the activity_individuation layout to typed fields: inflate builds the view tree, then bind
 * looks up the image and the title bar below the root and stores them with the root in final
 * fields. Callers either inflate fresh views or pass an existing root to bind. Both paths end in
 * bind, which throws if either child is absent, so a returned binding has no null fields.
 */
package com.garderia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.common.ui.base.RealTopTitleBar;
import com.garderia.camera.R;

/**
 * Holds the image and title bar of the individuation layout, whose root must be a LinearLayout.
 */
public final class ActivityIndividuationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id iv_individuation.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found under id topTitleBar; the view with that id must be a RealTopTitleBar.
   */
  @NonNull
  public final RealTopTitleBar titleBar;

  public ActivityIndividuationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RealTopTitleBar titleBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_individuation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividuationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_individuation;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityIndividuationBinding((LinearLayout) rootView, imageView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
