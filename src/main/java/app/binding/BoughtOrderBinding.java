/*
 * Binds the bought-order screen to typed fields for its list and title bar. inflate reads
 * activity_real_bought_order, whose name differs from this class's, and passes the root to bind.
 * bind looks up the two children in order and builds the binding, or throws with the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.calrotec.common.ui.base.RealTopTitleBar;

public final class BoughtOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the view is found here; an adapter and layout manager are not set, so the owning screen
   * has to attach them before rows appear.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  public BoughtOrderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull RealTopTitleBar topTitleBar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoughtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoughtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree while still using parent, when one
    // is given, to create the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_real_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoughtOrderBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the title bar, so if both are missing the message names
    // rv_content.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups passed.
      return new BoughtOrderBinding((ConstraintLayout) rootView, rvContent, topTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
