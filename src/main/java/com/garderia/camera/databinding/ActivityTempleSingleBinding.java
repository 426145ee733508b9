/*
 * Binds the activity_temple_single layout to typed fields for a zoomable PhotoView, a back image,
 * a card, a relative layout and a text view. Both inflate overloads end in bind. bind resolves the
 * five children in a fixed order and builds the holder only when all of them are present.
 */
package com.garderia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.garderia.camera.R;

/**
 * Holds the children of the single template layout, each looked up once so callers skip repeated
 * findViewById calls; every field is non-null once bind returns.
 */
public final class ActivityTempleSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id ll_get_same.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found under id iv_back.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found under id topTitleBar.
   */
  @NonNull
  public final RelativeLayout parentView;

  /**
   * Found under id imageView.
   */
  @NonNull
  public final PhotoView photoView;

  /**
   * Found under id tvSave.
   */
  @NonNull
  public final TextView textView;

  /**
   * Parameters follow bind's lookup order (photoView, imageView, cardView, parentView, textView),
   * not field order. Since PhotoView is an ImageView subclass, a PhotoView passed in the imageView
   * slot still compiles.
   */
  public ActivityTempleSingleBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView,
      @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull RelativeLayout parentView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.parentView = parentView;
    this.photoView = photoView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only provides layout parameters when given.
    View root = inflater.inflate(R.layout.activity_temple_single, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempleSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView;
      // The id named imageView fills the photoView field, while the field named imageView comes
      // from iv_back below.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_get_same;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      // findChildViewById is generic, so this assignment compiles for any target type; the view
      // with this id must be a RelativeLayout or a subclass, or a ClassCastException is thrown.
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only if all five children exist; the root cast to ConstraintLayout comes last.
      return new ActivityTempleSingleBinding((ConstraintLayout) rootView, photoView, imageView, cardView,
          parentView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
