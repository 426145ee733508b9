/*
 * Binds one row of the photo-filter list to typed fields: two images and two text views inside a
 * ConstraintLayout root. Rows are built through the three-argument inflate, which reads
 * item_real_adapter_photo_filter and hands the root to bind. bind finds the four children in order
 * and builds the binding, or throws with the first missing ID.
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

/**
 * Each instance holds the views of one inflated row, so a list creates one per row.
 */
public final class ItemPhotoFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLipBg;

  @NonNull
  public final ImageView ivStylePhoto;

  @NonNull
  public final TextView tvPhotoFilterBg;

  @NonNull
  public final TextView tvStyleText;

  public ItemPhotoFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLipBg,
      @NonNull ImageView ivStylePhoto, @NonNull TextView tvPhotoFilterBg,
      @NonNull TextView tvStyleText) {
    this.rootView = rootView;
    this.ivLipBg = ivLipBg;
    this.ivStylePhoto = ivStylePhoto;
    this.tvPhotoFilterBg = tvPhotoFilterBg;
    this.tvStyleText = tvStyleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate here. Passing a parent with attachToParent false gives the row layout
   * parameters from that parent while leaving attaching to the caller, as list adapters expect.
   */
  @NonNull
  public static ItemPhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true; attaching happens just below, so the
    // inflater never attaches twice.
    View root = inflater.inflate(R.layout.item_real_adapter_photo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoFilterBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked as ivLipBg, ivStylePhoto, tvPhotoFilterBg, tvStyleText; if the first two
    // exist but tvPhotoFilterBg does not, the exception names tvPhotoFilterBg and tvStyleText is
    // never searched.
    missingId: {
      id = R.id.ivLipBg;
      ImageView ivLipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLipBg == null) {
        break missingId;
      }

      id = R.id.ivStylePhoto;
      ImageView ivStylePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStylePhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoFilterBg;
      TextView tvPhotoFilterBg = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFilterBg == null) {
        break missingId;
      }

      id = R.id.tvStyleText;
      TextView tvStyleText = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleText == null) {
        break missingId;
      }

      // The four children go in constructor order, images before texts, matching the field order.
      return new ItemPhotoFilterBinding((ConstraintLayout) rootView, ivLipBg, ivStylePhoto,
          tvPhotoFilterBg, tvStyleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
