/*
 * Binds the photo-filter screen to typed fields for its preview image, filter list, option
 * container, text buttons and title bar. inflate reads activity_real_photo_filter and gives the
 * root to bind. bind looks up nine children in a fixed order, each required, and either builds the
 * binding or throws with the first missing ID. The instance only holds references; listeners,
 * adapters and text are set by whoever owns the screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.calrotec.common.ui.base.RealTopTitleBar;

public final class PhotoFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, found by the ID clFunContainer.
   */
  @NonNull
  public final ConstraintLayout clFunContainer;

  @NonNull
  public final ImageView ivFilterContent;

  /**
   * A LinearLayout, found by llSexOrAgeContainer.
   */
  @NonNull
  public final LinearLayout llSexOrAgeContainer;

  /**
   * Only located here; the screen must set an adapter and layout manager before filter items
   * appear.
   */
  @NonNull
  public final RecyclerView rvSelFilter;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  /**
   * tvAgeLabel, tvMan, tvSave and tvWoman are all plain TextViews, so a mix-up between them
   * compiles and only shows up when the screen runs.
   */
  @NonNull
  public final TextView tvAgeLabel;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWoman;

  /**
   * The parameters follow the field order, and bind passes them in the same order; several share
   * the TextView type, so keep the order aligned when adding a view.
   */
  public PhotoFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFunContainer, @NonNull ImageView ivFilterContent,
      @NonNull LinearLayout llSexOrAgeContainer, @NonNull RecyclerView rvSelFilter,
      @NonNull RealTopTitleBar topTitleBar, @NonNull TextView tvAgeLabel, @NonNull TextView tvMan,
      @NonNull TextView tvSave, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.clFunContainer = clFunContainer;
    this.ivFilterContent = ivFilterContent;
    this.llSexOrAgeContainer = llSexOrAgeContainer;
    this.rvSelFilter = rvSelFilter;
    this.topTitleBar = topTitleBar;
    this.tvAgeLabel = tvAgeLabel;
    this.tvMan = tvMan;
    this.tvSave = tvSave;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not applied, so the tree gets
    // default parameters when later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done after the tree is built; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_photo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view. For
    // example, if the first four are found but topTitleBar is not, the message names topTitleBar
    // and the four text views are not searched.
    missingId: {
      id = R.id.clFunContainer;
      ConstraintLayout clFunContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFunContainer == null) {
        break missingId;
      }

      id = R.id.ivFilterContent;
      ImageView ivFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterContent == null) {
        break missingId;
      }

      id = R.id.llSexOrAgeContainer;
      LinearLayout llSexOrAgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSexOrAgeContainer == null) {
        break missingId;
      }

      id = R.id.rvSelFilter;
      RecyclerView rvSelFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSelFilter == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAgeLabel;
      TextView tvAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tvMan;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvWoman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and runs only after all nine
      // lookups succeed.
      return new PhotoFilterBinding((ConstraintLayout) rootView, clFunContainer, ivFilterContent,
          llSexOrAgeContainer, rvSelFilter, topTitleBar, tvAgeLabel, tvMan, tvSave, tvWoman);
    }
    // Reached only through a break; getResourceName turns id into package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
