/*
 * Binds an already inflated profile-page layout to fifteen typed fields: images, text rows and two
 * containers. The only way in is bind, or the public constructor; the caller inflates the layout
 * and passes its root. bind checks fourteen child IDs one by one and either builds the binding
 * with all of them or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrotec.app_real.R;
import com.github.easyview.EasyTextView;

public final class FragmentRealMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRealAvatar;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVipLogo;

  /**
   * Filled from the view with ID cl_real_list, not an ID matching this field's name.
   */
  @NonNull
  public final ConstraintLayout realListContainer;

  /**
   * Despite the rv prefix, this is a TextView, found by the ID rv_real_account.
   */
  @NonNull
  public final TextView rvRealAccount;

  /**
   * An EasyTextView, a TextView-like widget from the imported easyview library; the lookup is
   * typed to it, so a plain TextView under this ID would fail at the assignment.
   */
  @NonNull
  public final EasyTextView tvOpenVip;

  @NonNull
  public final TextView tvRealAbout;

  @NonNull
  public final TextView tvRealContactUs;

  @NonNull
  public final TextView tvRealOrder;

  @NonNull
  public final TextView tvRealPolicy;

  @NonNull
  public final TextView tvRealRefund;

  @NonNull
  public final TextView tvRealServiceTerms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the view with ID clVipInfo.
   */
  @NonNull
  public final ConstraintLayout vipInfoContainer;

  /**
   * The parameter order, both containers and then images before text views, differs from the field
   * order; the call in bind follows this parameter order, and since most parameters share a type,
   * a swap would still compile.
   */
  public FragmentRealMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout realListContainer, @NonNull ConstraintLayout vipInfoContainer,
      @NonNull ImageView ivBg, @NonNull ImageView ivRealAvatar, @NonNull ImageView ivTitle,
      @NonNull ImageView ivVipLogo, @NonNull TextView rvRealAccount,
      @NonNull EasyTextView tvOpenVip, @NonNull TextView tvRealAbout,
      @NonNull TextView tvRealContactUs, @NonNull TextView tvRealOrder,
      @NonNull TextView tvRealPolicy, @NonNull TextView tvRealRefund,
      @NonNull TextView tvRealServiceTerms, @NonNull TextView tvTitle) {
    // Each argument is stored as given; nothing is checked here, so the non-null rule holds only
    // for instances made by bind.
    this.rootView = rootView;
    this.realListContainer = realListContainer;
    this.vipInfoContainer = vipInfoContainer;
    this.ivBg = ivBg;
    this.ivRealAvatar = ivRealAvatar;
    this.ivTitle = ivTitle;
    this.ivVipLogo = ivVipLogo;
    this.rvRealAccount = rvRealAccount;
    this.tvOpenVip = tvOpenVip;
    this.tvRealAbout = tvRealAbout;
    this.tvRealContactUs = tvRealContactUs;
    this.tvRealOrder = tvRealOrder;
    this.tvRealPolicy = tvRealPolicy;
    this.tvRealRefund = tvRealRefund;
    this.tvRealServiceTerms = tvRealServiceTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealMineBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in the order listed, each setting id first. For example, if
    // cl_real_list and clVipInfo are found but iv_bg is not, the block breaks with id holding
    // iv_bg and no later ID is searched.
    missingId: {
      id = R.id.cl_real_list;
      ConstraintLayout clRealList = ViewBindings.findChildViewById(rootView, id);
      if (clRealList == null) {
        break missingId;
      }

      id = R.id.clVipInfo;
      ConstraintLayout clVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVipInfo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_real_avatar;
      ImageView ivRealAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRealAvatar == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.rv_real_account;
      // The target type comes from the local's declaration; a view of another type under this ID
      // would fail with ClassCastException rather than reach the null check.
      TextView rvRealAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvRealAccount == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      EasyTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_real_about;
      TextView tvRealAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAbout == null) {
        break missingId;
      }

      id = R.id.tv_real_contact_us;
      TextView tvRealContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRealContactUs == null) {
        break missingId;
      }

      id = R.id.tv_real_order;
      TextView tvRealOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRealOrder == null) {
        break missingId;
      }

      id = R.id.tv_real_policy;
      TextView tvRealPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPolicy == null) {
        break missingId;
      }

      id = R.id.tv_real_refund;
      TextView tvRealRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRealRefund == null) {
        break missingId;
      }

      id = R.id.tv_real_service_terms;
      TextView tvRealServiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvRealServiceTerms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, which pairs cl_real_list with realListContainer
      // and clVipInfo with vipInfoContainer.
      return new FragmentRealMineBinding((ConstraintLayout) rootView, clRealList, clVipInfo, ivBg,
          ivRealAvatar, ivTitle, ivVipLogo, rvRealAccount, tvOpenVip, tvRealAbout, tvRealContactUs,
          tvRealOrder, tvRealPolicy, tvRealRefund, tvRealServiceTerms, tvTitle);
    }
    // Reached only by a break, so id is the first missing ID and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
