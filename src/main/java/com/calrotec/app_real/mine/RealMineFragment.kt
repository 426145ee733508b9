/*
 * Builds the "mine" page, which shows subscription status, the account name, a round avatar, and
 * links to policy, terms, orders, refund, contact and about pages. initViews subscribes to the
 * app-wide RefreshMineEvent and to the view model's unsign result. loadData wires the click
 * listeners. Both onResume and each refresh event call updateSubscriptionState, which reads
 * VipChecker and the stored user_info to set the title, the button text and the VIP badge. A
 * successful unsign posts a RefreshUserInfoEvent so other screens can reload the user.
 */
package com.calrotec.app_real.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.appstate.AppStateViewModel
import appstate.AppViewModels
import app.base.LoadingFragment
import dialog.CancelRightDialog
import app.photofilter.MineViewModel
import app.preview.ConfigManager
import app.preview.ToastHelper
import app.preview.VipChecker
import app.order.OrderEntrance
import delegate.viewBinding
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.calrotec.app_real.R
import com.calrotec.app_real.activity.PayWebViewActivity
import com.calrotec.app_real.activity.RealCommonWebActivity
import app.binding.FragmentRealMineBinding
import com.calrotec.app_real.model.event.RefreshMineEvent
import com.calrotec.app_real.model.event.RefreshUserInfoEvent
import com.calrotec.app_real.order.activity.RealBoughtOrderActivity
import com.calrotec.common.R as CommonR
import com.calrotec.common.activity.AboutActivity
import com.calrotec.common.activity.PrivacyActivity
import com.calrotec.common.model.UserInfoModel
import com.jalrabex.task.Manager
import com.jalrabex.task.api.models.BindUserWechatReq
import kotlinx.coroutines.Dispatchers

class RealMineFragment : LoadingFragment(R.layout.fragment_real_mine), View.OnClickListener {
    private val binding by viewBinding(FragmentRealMineBinding::bind)
    private val viewModel by viewModels<MineViewModel>()
    /**
     * Read once when the fragment is created and used only for the account name, unlike
     * updateSubscriptionState, which reads user_info again on every call.
     */
    private val userInfo = ConfigManager.get().getObject("user_info", UserInfoModel::class.java)

    override fun initViews() {
        val appStateViewModel = AppViewModels.getViewModel(AppStateViewModel::class.java)
        // The handler runs on Main.immediate, so it touches views on the main thread without an
        // extra dispatch when it is already there, and only while the fragment is at least
        // STARTED.
        appStateViewModel.observeEvent(
            this,
            RefreshMineEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            sticky = false
        ) {
            updateSubscriptionState()
        }

        // Success needs both the response flag and a true data value; any other combination shows
        // the failure toast.
        viewModel.unsignResult.observe(this) { response ->
            if (response.succ && response.data) {
                ToastHelper.showCenterToast("解除成功")

                // Other observers of this event are expected to reload user info after the
                // subscription has been cancelled.
                val refreshUserInfoEvent = RefreshUserInfoEvent(true)
                val appStateViewModel = AppViewModels.getViewModel(AppStateViewModel::class.java)
                appStateViewModel.postEvent(
                    RefreshUserInfoEvent::class.java.name,
                    refreshUserInfoEvent, 0
                )
            } else {
                ToastHelper.showCenterToast("解除失败")
            }
        }
    }

    private fun updateSubscriptionState() {
        val vip = binding.ivVipLogo
        if (VipChecker.isVip()) {
            // Re-read on each call rather than using the field, so a renewed or changed expiry
            // shows up after a refresh.
            val userInfo: UserInfoModel? = ConfigManager.get().getObject("user_info", UserInfoModel::class.java)
            if (userInfo != null) {
                val invalidTime = userInfo.invalidTime
                // Keeps the text before the first space, so "A B" becomes "A", while a value with
                // no space is kept whole; a null invalidTime stays null.
                val expireDate = invalidTime?.split(" ")?.get(0) ?: invalidTime
                // The title is only replaced when user_info exists; otherwise the previous text
                // remains.
                binding.tvTitle.text = "到期时间：$expireDate"
            }
            binding.tvOpenVip.text = "解除签约"
            // Returns early when the badge already has the wanted visibility, so it is only
            // assigned when it changes.
            if (vip.visibility == View.VISIBLE) {
                return
            }
            vip.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = "解锁所有功能，永久纯净无广告"
            binding.tvOpenVip.text = "立即订阅"
            if (vip.visibility != View.VISIBLE) {
                return
            }
            vip.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the page, for example after coming back from the payment
        // web page.
        updateSubscriptionState()
    }

    override fun onClick(view: View) {
        handleClick(view)
    }

    /**
     * Shared handler for the link views registered with this listener in loadData, dispatched by
     * view id.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.tv_open_vip -> {
                if (VipChecker.isVip()) {
                    val req = BindUserWechatReq()
                    req.deviceId = Manager.getInstance().deviceId
                    req.code = ""
                    req.appCode = Manager.getInstance().appCode
                    req.userId = Manager.getInstance().uuid
                    viewModel.unsign(req)
                } else {
                    //统计跳到支付的来源
                    ConfigManager.get().put("tracker_order_entrance", OrderEntrance.MINE.value)

                    //跳h5支付页面
                    val payUrlCache = if (ConfigManager.get().getBoolean("isStrategyA")) {
                        //是ab策略
                        ConfigManager.get().getString("isPayUrlA")
                    } else {
                        ConfigManager.get().getString("isPayUrlB")
                    }

                    PayWebViewActivity.launch(payUrlCache)
                }
            }
            R.id.tv_real_policy -> {
                PrivacyActivity.start(1, requireActivity())
            }
            R.id.tv_real_service_terms -> {
                PrivacyActivity.start(0, requireActivity())
            }
            R.id.tv_real_order -> {
                RealBoughtOrderActivity.start()
            }
            R.id.tv_real_refund -> {
                //退款
                val url = ConfigManager.get().getString("refund_url")
                RealCommonWebActivity.launch("退款服务", url)
            }
            R.id.tv_real_contact_us -> {
                PrivacyActivity.start(2, requireActivity())
            }
            R.id.tv_real_about -> {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }
        }
    }

    override fun loadData() {
        binding.tvOpenVip.setOnClickListener {
            // 防止重复点击，1秒后恢复
            it.isClickable = false
            if (VipChecker.isVip()) {
                // Unsigning only happens after the dialog is confirmed; cancel does nothing.
                val signDialog = CancelRightDialog(object : CancelRightDialog.ConfirmListener {
                    override fun cancel() {

                    }

                    override fun onConfirm() {
                        // Request fields come from the Manager singleton, and the outcome arrives
                        // through the unsignResult observer set up in initViews.
                        val req = BindUserWechatReq()
                        req.deviceId = Manager.getInstance().deviceId
                        req.code = ""
                        req.appCode = Manager.getInstance().appCode
                        req.userId = Manager.getInstance().uuid
                        viewModel.unsign(req)
                    }
                })
                signDialog.show(requireFragmentManager(), "SplashDialog")
            } else {
                //统计跳到支付的来源
                ConfigManager.get().put("tracker_order_entrance", OrderEntrance.MINE.value)
                //跳h5支付页面
                val payUrlCache = if (ConfigManager.get().getBoolean("isStrategyA")) {
                    //是ab策略
                    ConfigManager.get().getString("isPayUrlA")
                } else {
                    ConfigManager.get().getString("isPayUrlB")
                }
                PayWebViewActivity.launch(payUrlCache)
            }

            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }
        binding.tvRealPolicy.setOnClickListener(this)
        binding.tvRealServiceTerms.setOnClickListener(this)
        binding.tvRealOrder.setOnClickListener(this)
        binding.tvRealRefund.setOnClickListener(this)
        binding.tvRealContactUs.setOnClickListener(this)
        binding.tvRealAbout.setOnClickListener(this)
        // Uses the user info captured at construction; if it is null, the TextView is given null
        // and shows no text.
        binding.rvRealAccount.text = userInfo?.name
        // The avatar is always the bundled logo resource, cropped to a circle and scaled to fill.
        binding.ivRealAvatar.load(CommonR.mipmap.mine_logo) {
            transformations(CircleCropTransformation())
            scale(Scale.FILL)
        }
    }

}
