/*
 * Binds the item_real_ai_style layout, taking most views by id from below the root and the root
 * itself by cast. Either way in leads through the same code: inflate always ends in bind, so both
 * fail the same way when a required id is absent.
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

public final class ItemRealAiStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemSelected;

  /**
   * When the binding is built by bind, this holds the root view itself, the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivItemSelected;

  @NonNull
  public final ImageView ivItemSelectedTip;

  @NonNull
  public final TextView tvItem;

  public ItemRealAiStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemSelected, @NonNull ConstraintLayout container,
      @NonNull ImageView ivItem, @NonNull ImageView ivItemSelected,
      @NonNull ImageView ivItemSelectedTip, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.clItemSelected = clItemSelected;
    this.container = container;
    this.ivItem = ivItem;
    this.ivItemSelected = ivItemSelected;
    this.ivItemSelectedTip = ivItemSelectedTip;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater makes it return the item's own root rather than parent.
   * Attaching afterwards, only when asked, keeps that root as the view that gets bound. A true
   * attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemRealAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_real_ai_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealAiStyleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookup order decides which id is reported. If both iv_item and tv_item are absent, the break
    // happens at iv_item, so only iv_item appears in the message.
    missingId: {
      id = R.id.cl_item_selected;
      ConstraintLayout clItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (clItemSelected == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root of the wrong type surfaces as
      // ClassCastException only when cl_item_selected was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_item_selected;
      ImageView ivItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelected == null) {
        break missingId;
      }

      id = R.id.iv_item_selected_tip;
      ImageView ivItemSelectedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectedTip == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held in
      // container.
      return new ItemRealAiStyleBinding((ConstraintLayout) rootView, clItemSelected, container,
          ivItem, ivItemSelected, ivItemSelectedTip, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
