/*
 * Binds an already inflated mine layout to typed fields: four item rows, an extra constraint
 * layout, four icons, a title bar and four texts. bind looks each child up by id in field order
 * and breaks out of the labeled block at the first null, then throws with that id's resource name.
 * Only when all fourteen lookups succeed is the root cast to ConstraintLayout and the holder
 * built.
 */
package com.garderia.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.common.ui.base.RealTopTitleBar;
import com.garderia.camera.R;

/**
 * Holds fifteen required children of the mine layout; bind is the only factory, so the root
 * must already be inflated.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id cl_about.
   */
  @NonNull
  public final ConstraintLayout aboutItem;

  /**
   * Found under id cl_individuation.
   */
  @NonNull
  public final ConstraintLayout individuationItem;

  /**
   * Found under id cl_privacy.
   */
  @NonNull
  public final ConstraintLayout privacyItem;

  /**
   * Found under id cl_service.
   */
  @NonNull
  public final ConstraintLayout serviceItem;

  /**
   * Found under id constraint.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Found under id iv_about.
   */
  @NonNull
  public final ImageView aboutIcon;

  /**
   * Found under id iv_individuation.
   */
  @NonNull
  public final ImageView individuationIcon;

  /**
   * Found under id iv_privacy.
   */
  @NonNull
  public final ImageView privacyIcon;

  /**
   * Found under id iv_service.
   */
  @NonNull
  public final ImageView serviceIcon;

  /**
   * Found under id topTitleBar; the view must be a RealTopTitleBar.
   */
  @NonNull
  public final RealTopTitleBar title;

  /**
   * Found under id tv_about.
   */
  @NonNull
  public final TextView aboutText;

  /**
   * Found under id tv_individuation.
   */
  @NonNull
  public final TextView individuationText;

  /**
   * Found under id tv_privacy.
   */
  @NonNull
  public final TextView privacyText;

  /**
   * Found under id tv_service.
   */
  @NonNull
  public final TextView serviceText;

  /**
   * Parameter order matches field order and bind's lookup order. Five ConstraintLayouts, four
   * ImageViews and four TextViews share types, so a swapped argument compiles without error.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutItem, @NonNull ConstraintLayout individuationItem,
      @NonNull ConstraintLayout privacyItem, @NonNull ConstraintLayout serviceItem,
      @NonNull ConstraintLayout constraint, @NonNull ImageView aboutIcon,
      @NonNull ImageView individuationIcon, @NonNull ImageView privacyIcon,
      @NonNull ImageView serviceIcon, @NonNull RealTopTitleBar title, @NonNull TextView aboutText,
      @NonNull TextView individuationText, @NonNull TextView privacyText,
      @NonNull TextView serviceText) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.individuationItem = individuationItem;
    this.privacyItem = privacyItem;
    this.serviceItem = serviceItem;
    this.constraint = constraint;
    this.aboutIcon = aboutIcon;
    this.individuationIcon = individuationIcon;
    this.privacyIcon = privacyIcon;
    this.serviceIcon = serviceIcon;
    this.title = title;
    this.aboutText = aboutText;
    this.individuationText = individuationText;
    this.privacyText = privacyText;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory: rootView must be the layout's root, because lookups search below it and the
   * root is cast at the end.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // For example, if iv_privacy is missing, the five layouts and the first two icons pass, id
    // stays at R.id.iv_privacy, and the exception names it; the title bar and texts are never
    // searched.
    missingId: {
      id = R.id.cl_about;
      ConstraintLayout aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.cl_individuation;
      ConstraintLayout individuationItem = ViewBindings.findChildViewById(rootView, id);
      if (individuationItem == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.cl_service;
      ConstraintLayout serviceItem = ViewBindings.findChildViewById(rootView, id);
      if (serviceItem == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.iv_individuation;
      ImageView individuationIcon = ViewBindings.findChildViewById(rootView, id);
      if (individuationIcon == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tv_individuation;
      TextView individuationText = ViewBindings.findChildViewById(rootView, id);
      if (individuationText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout and is reached only after all fourteen
      // children were found.
      return new FragmentMineBinding((ConstraintLayout) rootView, aboutItem,
          individuationItem, privacyItem, serviceItem, constraint, aboutIcon, individuationIcon,
          privacyIcon, serviceIcon, title, aboutText, individuationText, privacyText, serviceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
