/*
 * Binds the activity_result layout to typed fields for a preview card, an image, a bottom bar, a
 * title bar and two text views. inflate builds the tree detached from any container, adds it to
 * parent on request, and passes the root to bind. bind checks the children in a fixed order and
 * builds the holder only when every check passes.
 */
package com.garderia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.common.ui.base.RealTopTitleBar;
import com.garderia.camera.R;

/**
 * Holds the children of the result layout; bind fails unless all six children are present.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id cdPreView.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found under id ivFilterContent.
   */
  @NonNull
  public final ImageView imgComplete;

  /**
   * Found under id ll_bottom.
   */
  @NonNull
  public final LinearLayout llComplete;

  /**
   * Found under id topTitleBar.
   */
  @NonNull
  public final RealTopTitleBar titleBar;

  /**
   * Found under id tvNext.
   */
  @NonNull
  public final TextView tvComplete;

  /**
   * Found under id tvSave.
   */
  @NonNull
  public final TextView tvPreview;

  public ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgComplete, @NonNull LinearLayout llComplete,
      @NonNull RealTopTitleBar titleBar, @NonNull TextView tvComplete, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgComplete = imgComplete;
    this.llComplete = llComplete;
    this.titleBar = titleBar;
    this.tvComplete = tvComplete;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached and no container
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups use ViewBindings.findChildViewById, which searches the views below rootView rather
      // than matching rootView itself.
      id = R.id.cdPreView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivFilterContent;
      ImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      // The cast to RealTopTitleBar is implicit; if the view with this id is of another type, a
      // ClassCastException is thrown here.
      RealTopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // The six arguments follow the lookup order above, which is also the field order; the root
      // cast happens only here, after every child was found.
      return new ActivityResultBinding((ConstraintLayout) rootView, cardView, imgComplete, llComplete,
          titleBar, tvComplete, tvPreview);
    }
    // getResourceName turns the numeric id into a package-qualified name ending in, for example,
    // id/tvSave, so the message shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
