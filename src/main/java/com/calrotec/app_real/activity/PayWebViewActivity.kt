/*
 * Hosts a pooled web view that shows a payment page and runs the purchase it starts through Alipay
 * or WeChat. The page calls goBuyVip over the JS bridge, which stores payType and asks
 * PayViewModel for an order. The orderInfoLiveData observer then opens the Alipay app by deep
 * link, calls the Alipay SDK, or starts WeChat pay. Results come back three ways: a VIEW intent in
 * onNewIntent, the SDK callback into handleAlipayResult, or a PayResultEvent. Success queries the
 * user's sign state and moves on to the main screen. The deep-link path also sets payPending so
 * that onResume re-queries when the user comes back.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.ad.callback.AdCloseListener
import app.ads.RewardAdManager
import app.analytics.AnalyticsTracker
import app.binding.PayWebviewBinding
import app.media.PayManager
import app.photofilter.PayViewModel
import app.preview.AppSettings
import app.preview.ConfigManager
import app.preview.DebugLog
import app.preview.ToastHelper
import app.appstate.AppStateViewModel
import appstate.AppViewModels
import com.calrotec.app_real.R
import com.calrotec.common.model.AlipayResultInfo
import com.calrotec.common.model.PayOrderInfo
import com.calrotec.common.model.PayResultEvent
import com.calrotec.common.model.QueryUserSignReq
import com.calrotec.common.model.UserInfoModel
import com.calrotec.common.ui.base.BaseActivity
import com.calrotec.common.webView.RobustWebView
import com.calrotec.common.webView.WebViewCacheHolder
import com.calrotec.common.webView.WebViewListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelbase.BaseResp
import vip.VipManager
import kotlinx.coroutines.Dispatchers

class PayWebViewActivity :BaseActivity(){
    private val TAG = "PayWebViewActivity"

    /**
     * True only after the Alipay app has been opened by deep link; onResume checks it to run
     * refreshVipStatus.
     */
    private var payPending = false
    private lateinit var destination: String
    private lateinit var webView: RobustWebView
    private lateinit var url: String
    /**
     * The first access inflates the layout and sets it as the content view; that first access is
     * the addView call in initData.
     */
    private val binding by lazy {
        PayWebviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: PayViewModel by viewModels()
    private var adDialog: RewardAdManager? = null
    /**
     * Starts at -1, so the alipay branch does nothing until goBuyVip stores 0 (deep link) or a
     * positive value (SDK).
     */
    private var payType =-1

    /**
     * Hides the loading indicator that initData shows before loadUrl.
     */
    private val webViewListener = object : WebViewListener {
        override fun onPageFinished(webView: RobustWebView, url: String) {
            dismissLoading()
        }

        override fun onProgressChanged(webView: RobustWebView, progress: Int) {}
        override fun onReceivedTitle(webView: RobustWebView, title: String) {}
    }

    override fun initView() {
    }

    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewCacheHolder.prepareWebView()
        // Removes the PayResultEvent entry, keyed by its class name, from the shared app-state
        // view model.
        AppViewModels.getViewModel(AppStateViewModel::class.java).removeEvent(PayResultEvent::class.java.name)
        adDialog?.destroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        // A VIEW intent is the return from the Alipay app. Android calls onNewIntent before
        // onResume, so clearing payPending here stops onResume from also querying. With code=10000
        // the payment counts as a success; 6001 is ignored; any other code is tracked, reported
        // and shown as sub_msg.
        if (Intent.ACTION_VIEW == intent.action) {
            payPending = false
            DebugLog.logError(intent.data.toString())
            val uri = intent.data
            if (uri != null) {
                val status = uri.getQueryParameter("code")
                val msg = uri.getQueryParameter("sub_msg")
                if ("10000" == status) {
                    onPaySuccess()
                } else if ("6001" == status) {
                } else {
                    AnalyticsTracker.trackOrder("支付宝订阅失败", "支付宝Code:$status", "$msg")
                    viewModel.reportError("支付宝订阅失败!--支付宝Code:$status,$msg")
                    ToastHelper.showToast("$msg")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        // Page-show tracking only runs while "is_not_new_people" is false; both success paths set
        // it to true.
        if (!ConfigManager.getInstance().getBoolean("is_not_new_people")){
            AnalyticsTracker.trackPageShow(getString(R.string.new_pay_activity))
        }

        if (payPending) {
            refreshVipStatus()
        }
    }

    override fun initData() {
        url = intent.getStringExtra("extra_url").orEmpty()
        destination = intent.getStringExtra("extra_destination") .orEmpty()
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        // webView is lateinit and must be set before initJsBridge, which uses it.
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        webView.setWebViewListener(webViewListener)
        binding.layoutContainer.addView(webView)

        showLoading()
        webView.loadUrl(url)
        // The order observer is registered before any bridge call can trigger buyVip.
        initAlipayObserver()
        initJsBridge()
        initAdDialog()

    }

    private fun initAdDialog() {
        // Closing the ad or failing to show it leaves the page through navigateTo. No call to show
        // the ad appears in this activity.
        adDialog = RewardAdManager(this, false, object : AdCloseListener {
            override fun onAdShow() {
                dismissLoading()
            }
            override fun onAdFailed() {
                dismissLoading()
                navigateTo(destination)
            }

            override fun onAdClose() {
                dismissLoading()
                navigateTo(destination)
            }
        })
    }

    private fun initJsBridge() {
        webView.setJsCallBack(object : RobustWebView.JsCallBack {
            //H5 Button 购买会员
            override fun goBuyVip(vipType: Int, payChannel: String, payType_: Int) {
                // The value is kept for the orderInfoLiveData observer, which runs after buyVip
                // publishes an order.
                payType= payType_
                viewModel.buyVip(vipType, payChannel)
                if (!ConfigManager.getInstance().getBoolean("is_not_new_people")){
                    AnalyticsTracker.trackPageClick("新人订阅页","订阅按钮")
                }
            }

            //H5 点击关闭按钮
            override fun onClose() {
                if (!ConfigManager.getInstance().getBoolean("is_not_new_people")){
                    AnalyticsTracker.trackPageClick("新人订阅页","×")
                }
                navigateTo(destination)
            }

        })
        //微信支付结果回调
        AppViewModels.getViewModel(AppStateViewModel::class.java).observeEvent<PayResultEvent>(
            this,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event ->
            when (event.errCode) {
                BaseResp.ErrCode.ERR_OK ->
                    onPaySuccess()

                else -> {
                    val msg  = when (event.errCode) {
                        BaseResp.ErrCode.ERR_COMM -> "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常原因等"
                        BaseResp.ErrCode.ERR_USER_CANCEL -> "用户取消支付"
                        else -> "未知错误"
                    }
                    if (event.errCode!=-2){
                        AnalyticsTracker.trackOrder("微信订阅失败", "微信Code:${event.errCode}", msg)
                        DebugLog.logError("是否沙箱环境:${AppSettings.getAppConfig().isSandbox()}--微信Code:${event.errCode},$msg")
                        viewModel.reportError("微信订阅失败!--微信Code:${event.errCode},$msg")
                    }
                }

            }
        }
    }
    private fun initAlipayObserver() {
        viewModel.orderInfoLiveData.observe(this) { result ->
            when (viewModel.payChannel) {
                "alipay" -> {
                    if (payType == 0) {
                        if (isAlipayInstalled()){
                            // Set before leaving the app, so returning without a VIEW intent still
                            // triggers a sign query in onResume.
                            payPending = true
                            val uri = Uri.parse(result.payStr)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }else{
                            ToastHelper.showToast("请先安装支付宝")
                        }

                    }else if (payType > 0) {
                        PayManager.payAlipayAsync(this, result.payStr) {
                            handleAlipayResult(it)
                        }
                    }
                }

                else ->
                    PayManager.payWeChat(this, result.payParam)

            }

        }
    }
    private fun isAlipayInstalled(): Boolean {
        // 支付宝的包名
        val packageName = "com.eg.android.AlipayGphone"

        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is the "not installed" signal.
        return try {
            // 获取包管理器
            val packageManager = packageManager
            // 检查支付宝是否已安装
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun navigateTo(destination: String) {
        // "MAIN_ACTIVITY" opens the main screen, then finishes. "AI_PAINTING_ACTIVITY" only
        // finishes. Any other value does nothing and the page stays open.
        when (destination) {
            "MAIN_ACTIVITY" -> {
                RealMainActivity.launch()
                finish()
            }
            "AI_PAINTING_ACTIVITY" -> finish()
        }
    }

    private fun handleAlipayResult(result: Map<String, String>) {
        DebugLog.logError(GsonUtils.toJson(result))
        val resultStatus = result["resultStatus"]
        val memo = result["memo"]
        
        // Failures are tracked and reported before the early return, so an empty "result" entry
        // still gets logged. Only the toast is skipped.
        when (resultStatus) {
            "9000" -> onPaySuccess()//	订单支付成功
            "6001" ->{}//	用户中途取消
            else ->{
                AnalyticsTracker.trackOrder("支付宝订阅失败", "支付宝Code:$resultStatus", "$memo")
                DebugLog.logError("是否沙箱环境:${AppSettings.getAppConfig().isSandbox()}--支付宝Code:$resultStatus,$memo")
                viewModel.reportError("支付宝订阅失败!--支付宝Code:$resultStatus,$memo")

                var msg = result["result"]
                if (msg.isNullOrEmpty())return
                // The "result" entry holds JSON; only its sub_msg is shown.
                msg = GsonUtils.fromJson(msg, AlipayResultInfo::class.java).sub_msg
                ToastHelper.showToast(msg)
            }

        }
    }

    private fun onPaySuccess() {
        // LiveData.observe must run on the main thread, and onPaySuccess can be reached from the
        // Alipay SDK callback.
        runOnUiThread {
            queryUserStatus()

        }
    }

    private fun refreshVipStatus() {
        runOnUiThread {
            queryVipStatus()
        }
    }

    private fun queryVipStatus() {
        // The page is finished only when the sign query succeeds with data "1", otherwise the user
        // stays here; the observer of an earlier return is dropped so that one answer opens one screen.
        viewModel.signLiveData.removeObservers(this)
        viewModel.signLiveData.observe(this) {
            if (it.succ && "1" == it.data){
                VipManager.setVip(false)
                ConfigManager.getInstance().putBoolean("is_vip",true)
                ConfigManager.getInstance().putBoolean("is_not_new_people",true)
                RealMainActivity.launch()
                finish()
            }
        }

        val userInfo =
            ConfigManager.getInstance().getObject("user_info", UserInfoModel::class.java)
        viewModel.queryUserSign(QueryUserSignReq("064",userInfo?.userId.orEmpty()))
    }

    private fun queryUserStatus() {
        // Unlike queryVipStatus, any answer, failed or not, opens the main screen and finishes.
        // The VIP flags are written only when succ is true. VipManager is set to VIP only when
        // signed in and data is "0".
        viewModel.signLiveData.observe(this) { result ->
            if (result.succ) {
                val freeSign = result.data
                VipManager.setVip(VipManager.isSignedIn() && "0" == freeSign)
                ConfigManager.getInstance().putBoolean("is_vip",true)
                ConfigManager.getInstance().putBoolean("is_not_new_people",true)

            }
            RealMainActivity.launch()
            finish()
        }
        val userInfo =
            ConfigManager.getInstance().getObject("user_info", UserInfoModel::class.java)
        // The request sends the stored user's id, or "" when no user_info object is stored. The
        // observer above receives the answer.
        viewModel.queryUserSign(QueryUserSignReq("064",userInfo?.userId.orEmpty()))
    }

    companion object {
        /**
         * Builds the intent from the application context, so it can be called without an Activity.
         * destination defaults to "MAIN_ACTIVITY".
         */
        fun launch(url: String, destination: String = "MAIN_ACTIVITY") {
            val intent = Intent(Utils.getApp(), PayWebViewActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_destination", destination)
            ActivityUtils.startActivity(intent)
        }
    }
}
