/*
 * Binds the layout_generate_picture_waiting layout to typed fields for a Lottie animation, a
 * progress bar and two text views. inflate builds the tree detached, attaches it on request and
 * hands the root to bind. bind resolves the children in a fixed order and throws, naming the first
 * id it cannot find, so a returned binding never has null fields.
 */
package com.garderia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garderia.camera.R;

/**
 * Holds the animation, progress bar and two text views of the picture waiting layout; all four are
 * required.
 */
public final class LayoutGeneratePictureWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id iv_loading.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Found under id pb_progressbar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under id tv_progress, the id that the splash binding stores as tvMessage; here it
   * becomes titleText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under id tv_tips.
   */
  @NonNull
  public final TextView tvMessage;

  public LayoutGeneratePictureWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; attaching is done below, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_generate_picture_waiting, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // For example, if tv_tips is absent, the three earlier lookups pass, id is left at
    // R.id.tv_tips, and the message names tv_tips.
    missingId: {
      id = R.id.iv_loading;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.pb_progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Runs only once all four children exist; rootView must be a ConstraintLayout or the cast
      // throws.
      return new LayoutGeneratePictureWaitingBinding((ConstraintLayout) rootView, animationView, progressBar, titleText,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
