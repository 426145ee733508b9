/*
 * Gives typed access to a list row rooted at a ConstraintLayout with two icons and five text
 * views. Rows are created through the three-argument inflate, which delegates to bind. bind
 * resolves the seven children one after another and either builds the holder or throws for the
 * first id it cannot find. All fields are final and assigned only by the constructor, so a holder
 * always refers to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;

public final class BoughtOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView orderCopyIcon;

  @NonNull
  public final ImageView refundIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountTipText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView payDateText;

  @NonNull
  public final TextView payTypeTitleText;

  public BoughtOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView orderCopyIcon, @NonNull ImageView refundIcon,
      @NonNull TextView amountText, @NonNull TextView amountTipText, @NonNull TextView orderText,
      @NonNull TextView payDateText, @NonNull TextView payTypeTitleText) {
    this.rootView = rootView;
    this.orderCopyIcon = orderCopyIcon;
    this.refundIcon = refundIcon;
    this.amountText = amountText;
    this.amountTipText = amountTipText;
    this.orderText = orderText;
    this.payDateText = payDateText;
    this.payTypeTitleText = payTypeTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoughtOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the row root itself. A true flag
    // adds the row with addView afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_real_mine_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoughtOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup, so
    // control reaches the shared error path below without a separate flag variable.
    missingId: {
      id = R.id.iv_real_order_copy;
      ImageView orderCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderCopyIcon == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      ImageView refundIcon = ViewBindings.findChildViewById(rootView, id);
      if (refundIcon == null) {
        break missingId;
      }

      id = R.id.tv_real_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_real_amount_tip;
      TextView amountTipText = ViewBindings.findChildViewById(rootView, id);
      if (amountTipText == null) {
        break missingId;
      }

      id = R.id.tv_real_order;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_date;
      TextView payDateText = ViewBindings.findChildViewById(rootView, id);
      if (payDateText == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_type_title;
      TextView payTypeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitleText == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new BoughtOrderItemBinding((ConstraintLayout) rootView, orderCopyIcon, refundIcon,
          amountText, amountTipText, orderText, payDateText, payTypeTitleText);
    }
    // The message joins the fixed prefix with the resource name; for example, it ends in
    // id/tv_real_order when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
