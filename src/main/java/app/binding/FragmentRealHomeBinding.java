/*
 * Wraps an already inflated home layout so callers reach its views through typed final fields
 * instead of repeated id lookups. The static bind method tries the required ids in a fixed order
 * and stops at the first one it cannot find under the root. It then reports that id by its
 * resource name. When every view is present, bind passes them all to the constructor in one call.
 * The constructor only stores references, so the binding shares its views with the live hierarchy
 * and keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calrotec.app_real.R;
import com.calrotec.common.ui.widgets.SelfNestedScrollView;

/**
 * Binds the real home layout. This class has no inflate method, so the caller must inflate
 * the layout and then pass its root to bind.
 */
public final class FragmentRealHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding is built by bind, this is the same object that bind also
   * stores in container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFirstLeft;

  @NonNull
  public final FrameLayout flFirstRight;

  @NonNull
  public final FrameLayout flSecondLeft;

  @NonNull
  public final FrameLayout flSecondRight;

  @NonNull
  public final FrameLayout flThirdLeft;

  @NonNull
  public final FrameLayout flThirdRight;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivVipCard;

  @NonNull
  public final LottieAnimationView ageAnim;

  @NonNull
  public final LottieAnimationView aiAnim;

  @NonNull
  public final LottieAnimationView aiPaintingAnim;

  @NonNull
  public final LottieAnimationView bgAnim;

  @NonNull
  public final LottieAnimationView cartoonAnim;

  @NonNull
  public final LottieAnimationView hairAnim;

  @NonNull
  public final LottieAnimationView topAnim;

  @NonNull
  public final LinearLayout firstList;

  @NonNull
  public final LinearLayout lastList;

  @NonNull
  public final LinearLayout secondList;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it refers to the
   * layout root, not to a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SelfNestedScrollView selfNested;

  @NonNull
  public final TextView tvTitle;

  public FragmentRealHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFirstLeft, @NonNull FrameLayout flFirstRight,
      @NonNull FrameLayout flSecondLeft, @NonNull FrameLayout flSecondRight,
      @NonNull FrameLayout flThirdLeft, @NonNull FrameLayout flThirdRight,
      @NonNull FrameLayout flTop, @NonNull ImageView ivVipCard,
      @NonNull LottieAnimationView ageAnim, @NonNull LottieAnimationView aiAnim,
      @NonNull LottieAnimationView aiPaintingAnim, @NonNull LottieAnimationView bgAnim,
      @NonNull LottieAnimationView cartoonAnim, @NonNull LottieAnimationView hairAnim,
      @NonNull LottieAnimationView topAnim, @NonNull LinearLayout firstList,
      @NonNull LinearLayout lastList, @NonNull LinearLayout secondList,
      @NonNull ConstraintLayout container, @NonNull SelfNestedScrollView selfNested,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flFirstLeft = flFirstLeft;
    this.flFirstRight = flFirstRight;
    this.flSecondLeft = flSecondLeft;
    this.flSecondRight = flSecondRight;
    this.flThirdLeft = flThirdLeft;
    this.flThirdRight = flThirdRight;
    this.flTop = flTop;
    this.ivVipCard = ivVipCard;
    this.ageAnim = ageAnim;
    this.aiAnim = aiAnim;
    this.aiPaintingAnim = aiPaintingAnim;
    this.bgAnim = bgAnim;
    this.cartoonAnim = cartoonAnim;
    this.hairAnim = hairAnim;
    this.topAnim = topAnim;
    this.firstList = firstList;
    this.lastList = lastList;
    this.secondList = secondList;
    this.container = container;
    this.selfNested = selfNested;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Views are found with ViewBindings.findChildViewById, which searches below the root and does
   * not match the root itself. rootView must therefore be the inflated layout root and not one of
   * its parents.
   */
  @NonNull
  public static FragmentRealHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id always holds the id last tried, so after a break it names the view that was absent. For
    // example, if only lav_ai is missing, the nine lookups before it pass and id is R.id.lav_ai.
    // The error then ends with a name of the form package:id/lav_ai.
    missingId: {
      id = R.id.fl_first_left;
      FrameLayout flFirstLeft = ViewBindings.findChildViewById(rootView, id);
      if (flFirstLeft == null) {
        break missingId;
      }

      id = R.id.fl_first_right;
      FrameLayout flFirstRight = ViewBindings.findChildViewById(rootView, id);
      if (flFirstRight == null) {
        break missingId;
      }

      id = R.id.fl_second_left;
      FrameLayout flSecondLeft = ViewBindings.findChildViewById(rootView, id);
      if (flSecondLeft == null) {
        break missingId;
      }

      id = R.id.fl_second_right;
      FrameLayout flSecondRight = ViewBindings.findChildViewById(rootView, id);
      if (flSecondRight == null) {
        break missingId;
      }

      id = R.id.fl_third_left;
      FrameLayout flThirdLeft = ViewBindings.findChildViewById(rootView, id);
      if (flThirdLeft == null) {
        break missingId;
      }

      id = R.id.fl_third_right;
      FrameLayout flThirdRight = ViewBindings.findChildViewById(rootView, id);
      if (flThirdRight == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_vip_card;
      ImageView ivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCard == null) {
        break missingId;
      }

      id = R.id.lav_age;
      LottieAnimationView ageAnim = ViewBindings.findChildViewById(rootView, id);
      if (ageAnim == null) {
        break missingId;
      }

      id = R.id.lav_ai;
      LottieAnimationView aiAnim = ViewBindings.findChildViewById(rootView, id);
      if (aiAnim == null) {
        break missingId;
      }

      id = R.id.lav_ai_painting;
      LottieAnimationView aiPaintingAnim = ViewBindings.findChildViewById(rootView, id);
      if (aiPaintingAnim == null) {
        break missingId;
      }

      id = R.id.lav_bg;
      LottieAnimationView bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.lav_cartoon;
      LottieAnimationView cartoonAnim = ViewBindings.findChildViewById(rootView, id);
      if (cartoonAnim == null) {
        break missingId;
      }

      id = R.id.lav_hair;
      LottieAnimationView hairAnim = ViewBindings.findChildViewById(rootView, id);
      if (hairAnim == null) {
        break missingId;
      }

      id = R.id.lav_top;
      LottieAnimationView topAnim = ViewBindings.findChildViewById(rootView, id);
      if (topAnim == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout lastList = ViewBindings.findChildViewById(rootView, id);
      if (lastList == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The root is taken by cast because the child search cannot return it. A root of another
      // type throws ClassCastException here instead of the missing-view error, and only once every
      // lookup above has succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups after the cast still report by id, so a missing self_nested or tv_title is only
      // found once the root has proved to be a ConstraintLayout.
      id = R.id.self_nested;
      SelfNestedScrollView selfNested = ViewBindings.findChildViewById(rootView, id);
      if (selfNested == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // container is passed twice, once for rootView and once for container, so both fields point
      // at the same ConstraintLayout.
      return new FragmentRealHomeBinding(container, flFirstLeft, flFirstRight, flSecondLeft,
          flSecondRight, flThirdLeft, flThirdRight, flTop, ivVipCard, ageAnim, aiAnim,
          aiPaintingAnim, bgAnim, cartoonAnim, hairAnim, topAnim, firstList, lastList,
          secondList, container, selfNested, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a partly filled binding. The
    // failure is raised as NullPointerException with the resource name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
