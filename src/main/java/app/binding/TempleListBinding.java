/*
 * Gives typed access to a list screen made of a RecyclerView and a title bar under a
 * ConstraintLayout root. Both inflate overloads delegate to bind. bind resolves rvTemple and then
 * topTitleBar, and throws for the first one that is absent.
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

public final class TempleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView templeList;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  public TempleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView templeList, @NonNull RealTopTitleBar topTitleBar) {
    this.rootView = rootView;
    this.templeList = templeList;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but never attached by the inflater, so the returned
    // view is the layout's own root. Attaching, if asked for, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_real_temple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvTemple is also the list id inside the section bound by TempleMoreBinding; each binding
      // searches only within the root view it is given.
      id = R.id.rvTemple;
      RecyclerView templeList = ViewBindings.findChildViewById(rootView, id);
      if (templeList == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      return new TempleListBinding((ConstraintLayout) rootView, templeList, topTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
