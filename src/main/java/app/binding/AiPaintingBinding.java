/*
 * Holds typed references to the views of a screen made of a text input, a refresh icon, a style
 * list, a title bar and four text views under a ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view tree to bind, and both
 * paths end in bind. bind looks up each child by id and stops at the first one that is absent. The
 * resulting holder never changes, and getRoot returns the same ConstraintLayout it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.calrotec.common.ui.base.RealTopTitleBar;

public final class AiPaintingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  @NonNull
  public final TextView numAndClearText;

  @NonNull
  public final TextView startPaintText;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView tipText;

  public AiPaintingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputEdit,
      @NonNull ImageView refreshIcon, @NonNull RecyclerView styleList,
      @NonNull RealTopTitleBar topTitleBar, @NonNull TextView numAndClearText,
      @NonNull TextView startPaintText, @NonNull TextView styleText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.refreshIcon = refreshIcon;
    this.styleList = styleList;
    this.topTitleBar = topTitleBar;
    this.numAndClearText = numAndClearText;
    this.startPaintText = startPaintText;
    this.styleText = styleText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ attributes are not turned into
    // LayoutParams, so the caller has to place and size the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, which is the view bind needs. The parent is still passed so the root gets
    // LayoutParams that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_real_ai_painting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPaintingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the error message names that view.
    int id;
    missingId: {
      // Lookups run in a fixed order: etInput, ivRefresh, rvStyle, topTitleBar, tvNumAndClear,
      // tvStartPaint, tvStyle, tvTip. If both etInput and tvTip are missing, only etInput is
      // reported.
      id = R.id.etInput;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tvNumAndClear;
      TextView numAndClearText = ViewBindings.findChildViewById(rootView, id);
      if (numAndClearText == null) {
        break missingId;
      }

      id = R.id.tvStartPaint;
      TextView startPaintText = ViewBindings.findChildViewById(rootView, id);
      if (startPaintText == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast assumes the bound tree is rooted at a ConstraintLayout, and any other root type
      // throws ClassCastException here even though every child was found.
      return new AiPaintingBinding((ConstraintLayout) rootView, inputEdit, refreshIcon, styleList,
          topTitleBar, numAndClearText, startPaintText, styleText, tipText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
