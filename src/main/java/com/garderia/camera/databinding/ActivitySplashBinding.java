/*
 * Binds the activity_splash layout to typed fields for a progress bar, a progress text, an image
 * and three frame containers. Inflation and binding are split: inflate creates the tree,
 * optionally attaches it, and then delegates to bind. bind resolves the six children by id in a
 * fixed order and fails on the first missing one, so a returned binding never has a null field.
 */
package com.garderia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderia.camera.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id fl_progressbar.
   */
  @NonNull
  public final FrameLayout firstFrame;

  /**
   * Found under id iv_camera.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found under id pb_progressbar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under id splash_container.
   */
  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Found under id tv_progress.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * Found under id webview_container.
   */
  @NonNull
  public final FrameLayout thirdFrame;

  /**
   * Parameter order matches field order and bind's lookup order; three of the parameters are
   * FrameLayouts, so swapping them still compiles.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout firstFrame,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout secondFrame, @NonNull TextView tvMessage,
      @NonNull FrameLayout thirdFrame) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.secondFrame = secondFrame;
    this.tvMessage = tvMessage;
    this.thirdFrame = thirdFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent is used only for layout parameters, and attaching happens on the
    // next line when requested.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // For example, if iv_camera is missing, fl_progressbar has already passed, id is left at
    // R.id.iv_camera when the break runs, and the later ids are never looked up.
    missingId: {
      id = R.id.fl_progressbar;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb_progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast is reached only after all six lookups
      // succeed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, firstFrame, imageView, progressBar,
          secondFrame, tvMessage, thirdFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
