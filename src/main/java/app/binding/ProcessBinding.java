/*
 * Binds the step-by-step screen to typed fields: a paging view, an animated next icon inside a
 * frame, the next-label text and a done label. inflate reads activity_process and passes the root
 * to bind, which finds the five children in order. If every lookup succeeds bind returns the
 * binding; otherwise it throws with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.calrotec.app_real.R;

public final class ProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Although named like an image, this is a LottieAnimationView found by iv_next, so animation
   * calls are made through this field.
   */
  @NonNull
  public final LottieAnimationView ivNext;

  /**
   * A FrameLayout despite the ll prefix, found by ll_next.
   */
  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRightDone;

  /**
   * A ViewPager2; pages appear only once the owning screen gives it an adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters follow the field order, and bind passes them in the same order; tvNext and
   * tvRightDone share a type, so a swap would compile unnoticed.
   */
  public ProcessBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView ivNext,
      @NonNull FrameLayout llNext, @NonNull TextView tvNext, @NonNull TextView tvRightDone,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llNext = llNext;
    this.tvNext = tvNext;
    this.tvRightDone = tvRightDone;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, leaving attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here keeps attaching out of the inflater, so it happens once, just below, and only
    // when asked.
    View root = inflater.inflate(R.layout.activity_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessBinding bind(@NonNull View rootView) {
    int id;
    // The checks run iv_next, ll_next, tv_next, tv_right_done, viewPager. If the first three are
    // found but tv_right_done is not, the block exits with id on tv_right_done and viewPager is
    // not searched.
    missingId: {
      id = R.id.iv_next;
      LottieAnimationView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_next;
      FrameLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_right_done;
      TextView tvRightDone = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDone == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups pass and fails with
      // ClassCastException if the layout root is another type.
      return new ProcessBinding((ConstraintLayout) rootView, ivNext, llNext, tvNext, tvRightDone,
          viewPager);
    }
    // getResourceName gives the readable ID name used in the message and needs id to exist in the
    // app resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
