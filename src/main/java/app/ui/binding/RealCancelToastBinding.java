/*
 * View binding for a toast-style layout. inflate builds it, and bind looks up the warning icon and
 * message text by ID, keeping them with the root cast to its custom constraint layout class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.common.R;
import com.github.easyview.EasyConstraintLayout;

public final class RealCancelToastBinding implements ViewBinding {
  @NonNull
  public final EasyConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final TextView tvMes;

  public RealCancelToastBinding(@NonNull EasyConstraintLayout rootView, @NonNull ImageView ivWarn,
      @NonNull TextView tvMes) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.tvMes = tvMes;
  }

  @Override
  @NonNull
  public EasyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealCancelToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.real_cancel_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealCancelToastBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so when a view is null the break leaves id pointing at
    // it and the thrown message names that resource. The icon is checked before the text.
    missingId: {
      id = R.id.iv_warn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.tvMes;
      TextView tvMes = ViewBindings.findChildViewById(rootView, id);
      if (tvMes == null) {
        break missingId;
      }

      return new RealCancelToastBinding((EasyConstraintLayout) rootView, ivWarn, tvMes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
