/*
 * Wraps an existing section that holds a RecyclerView and a text view under a ConstraintLayout
 * root. It offers no inflate methods, so a holder can only come from bind on a view already in a
 * tree, as RealResultBinding does for its included section.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;

public final class TempleMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView templeList;

  @NonNull
  public final TextView moreText;

  public TempleMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView templeList, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.templeList = templeList;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvTemple is checked before tvMoreTemple, so when both are absent the exception names
      // rvTemple.
      id = R.id.rvTemple;
      RecyclerView templeList = ViewBindings.findChildViewById(rootView, id);
      if (templeList == null) {
        break missingId;
      }

      id = R.id.tvMoreTemple;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The cast requires the bound view itself, the included section's root, to be a
      // ConstraintLayout.
      return new TempleMoreBinding((ConstraintLayout) rootView, templeList, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
