/*
 * Binds the payment screen layout to typed fields. inflate builds the tree from
 * activity_real_payment and hands its root to bind, which looks up the container frame and the
 * title bar and returns them together with the root. Both lookups must succeed or bind throws, so
 * an instance from bind holds no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.calrotec.common.ui.base.RealTopTitleBar;

public final class ActivityRealPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  public ActivityRealPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutContainer,
      @NonNull RealTopTitleBar topTitleBar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout parameters,
    // because there is no parent to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than passed to the inflater, so the tree is fully
    // built and then added; a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_real_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, container first, and the labeled block is left at the
    // first miss, skipping every later search.
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      return new ActivityRealPaymentBinding((ConstraintLayout) rootView, layoutContainer, topTitleBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing title bar
    // gives a message ending in id/topTitleBar. It throws Resources.NotFoundException instead if
    // the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
