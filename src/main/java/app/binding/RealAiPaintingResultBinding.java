/*
 * Binds the activity_real_ai_painting_result layout, collecting a card, an image, two linear
 * containers, a title bar and six text views under a ConstraintLayout root. Either inflate
 * overload leads to bind. bind looks the views up in the same order as the fields are declared and
 * builds the binding only when all are found. The fields are final references into the view tree,
 * so the binding holds no copies of view state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.calrotec.common.ui.base.RealTopTitleBar;

public final class RealAiPaintingResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cdPreView;

  @NonNull
  public final ImageView ivPreView;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final LinearLayout llProContainer;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProDesc;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStyle;

  /**
   * Assigns the root and the eleven views without checking them. Only bind makes sure that none of
   * them is null.
   */
  public RealAiPaintingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdPreView, @NonNull ImageView ivPreView,
      @NonNull LinearLayout llErrorContainer, @NonNull LinearLayout llProContainer,
      @NonNull RealTopTitleBar topTitleBar, @NonNull TextView tvKeyword, @NonNull TextView tvNext,
      @NonNull TextView tvProDesc, @NonNull TextView tvReset, @NonNull TextView tvSave,
      @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.cdPreView = cdPreView;
    this.ivPreView = ivPreView;
    this.llErrorContainer = llErrorContainer;
    this.llProContainer = llProContainer;
    this.topTitleBar = topTitleBar;
    this.tvKeyword = tvKeyword;
    this.tvNext = tvNext;
    this.tvProDesc = tvProDesc;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller gets a detached root to place itself.
   */
  @NonNull
  public static RealAiPaintingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added to it with addView
   * after inflation. The inflater itself never attaches, so the value returned is always the
   * layout root that bind expects.
   */
  @NonNull
  public static RealAiPaintingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_ai_painting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids here use the same camelCase names as the fields, such as R.id.tvKeyword. A missing
   * tvSave, for instance, is reported only after the nine lookups before it have succeeded.
   */
  @NonNull
  public static RealAiPaintingResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.cdPreView;
      CardView cdPreView = ViewBindings.findChildViewById(rootView, id);
      if (cdPreView == null) {
        break missingId;
      }

      id = R.id.ivPreView;
      ImageView ivPreView = ViewBindings.findChildViewById(rootView, id);
      if (ivPreView == null) {
        break missingId;
      }

      id = R.id.llErrorContainer;
      LinearLayout llErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llErrorContainer == null) {
        break missingId;
      }

      id = R.id.llProContainer;
      LinearLayout llProContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProContainer == null) {
        break missingId;
      }

      // findChildViewById is generic in its result, so it returns whatever view carries this id.
      // Assigning it to RealTopTitleBar throws ClassCastException if that view is of another type.
      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProDesc;
      TextView tvProDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProDesc == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // passes all the id checks and fails at this point.
      return new RealAiPaintingResultBinding((ConstraintLayout) rootView, cdPreView, ivPreView,
          llErrorContainer, llProContainer, topTitleBar, tvKeyword, tvNext, tvProDesc, tvReset,
          tvSave, tvStyle);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
