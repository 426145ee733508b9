/*
 * View binding for the version tips item: inflate builds the layout, and bind wraps the root
 * LinearLayout together with its state text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.common.R;

public final class ItemVersionTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvState;

  public ItemVersionTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.item_version_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionTipsBinding bind(@NonNull View rootView) {
    // the root view itself is also the content layout
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // Only tvState is looked up; if it is absent, id still holds its ID and the exception message
    // carries that resource name. The cast of rootView happens before this block, so a root that
    // is not a LinearLayout fails with ClassCastException first.
    missingId: {
      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemVersionTipsBinding((LinearLayout) rootView, contentLayout, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
