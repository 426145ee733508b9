/*
 * Runs the launch screen: it asks for privacy consent, gets a device id, starts the crash,
 * WebView, ad and attribution SDKs, and shows a splash ad before routing on. Once consent exists,
 * requestDeviceIds leads through handleOaId to onDeviceIdReady on the UI thread. That method
 * starts a 15 s ProgressTimer and either loads the ad at once from cached attribution or leaves it
 * to handleAttributionResult. Remote strategy, pay and refund settings arrive through view model
 * observers and are stored in ConfigManager. A non-null splashAd marks that segment setup and ad
 * loading have begun. Ad end, failure, skip and timer expiry all lead to navigateAndFinish.
 */
package com.garderia.camera.activity

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.AdIdProvider
import app.ads.RewardAdManager
import app.ads.SplashAdManager
import ads.AdSdkInitializer
import app.analytics.AnalyticsTracker
import com.calrotec.app_real.activity.RealProcessActivity
import com.calrotec.app_real.activity.RealMainActivity
import com.calrotec.common.CommonApplication
import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.ConfigModel
import com.calrotec.common.model.ConfigModelReq
import com.calrotec.common.model.CreateUserReq
import com.calrotec.common.model.PayConfigModel
import com.calrotec.common.model.ReYunBean
import com.calrotec.common.ui.base.BaseActivity
import com.calrotec.common.utils.OaIdHelper
import com.calrotec.common.webView.WebViewCacheHolder
import com.calrotec.common.webView.WebViewInitTask
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport
import com.garderia.camera.R
import com.garderia.camera.databinding.ActivitySplashBinding
import app.preview.AppSettings
import app.preview.ConfigManager
import app.preview.StatusBarHelper
import app.ui.dialog.AgreementDialogFragment
import app.order.OrderEntrance
import user.UserSdkHelper
import viewmodel.SplashViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * The layout is attached only when binding is first read, so views must always be reached
     * through binding.
     */
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel by viewModels<SplashViewModel>()
    /**
     * Set in onDeviceIdReady to the device id, or to the Android ID when none is returned.
     */
    private var oaid: String = ""
    /**
     * Null until showSplashAd runs; handleAttributionResult and ProgressTimer.onFinish read it to
     * avoid a second segment setup and ad load.
     */
    private var splashAd: SplashAdManager? = null
    /**
     * Recomputed in configureSegment: "1" when isGenuine is stored, otherwise "2". It is sent as
     * the ad segment channel and in the create-user request.
     */
    private var userType = "2"
    /**
     * Only value 1 routes to another screen; any other value just closes the splash.
     */
    private var launchType = 1

    companion object {}

    // ── 生命周期 ─────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the window is created with this theme.
        setTheme(R.style.Theme_ComCameraV1)
        super.onCreate(savedInstanceState)
    }

    private var progressTimer: ProgressTimer? = null

    /**
     * showPayPageIfNeeded can be triggered by both the pay config observer and the attribution
     * callback; this flag limits loading to the first call.
     */
    private var payPageLoaded = false

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a later onFinish from running configureSegment and navigating after the
        // activity is gone.
        progressTimer?.cancel()
        splashAd?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // A page view is tracked only after consent, and once configureSegment has initialized
        // analytics.
        if (AnalyticsTracker.isInitialized() && ConfigManager.get().getBoolean("agreePrivacy")) {
            AnalyticsTracker.trackPageShow(resources.getString(R.string.ad_manager_splash_title))
        }
    }

    // ── 初始化 ────────────────────────────────────────────────

    override fun initData() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, false)
        // Falls back to 1 when the intent or the extra is missing.
        launchType = intent?.getIntExtra("launch_type", 1) ?: 1
        // Consent is stored, so the dialog appears only until the user agrees once.
        if (ConfigManager.get().getBoolean("agreePrivacy")) {
            initSdks()
            requestDeviceIds()
        } else {
            showPrivacyDialog()
        }
    }

    override fun initView() {
        // Each of the three requests is answered through its observer below; the strategy answer
        // goes to assignStrategy.
        lifecycleScope.launchWhenCreated { viewModel.fetchStrategyConfig(ConfigModelReq("064", "group_probability")) }
        viewModel.strategyConfig.observe(this) { assignStrategy(it) }
        lifecycleScope.launchWhenCreated { viewModel.fetchPayConfig(ConfigModelReq("064", "pay_url")) }
        viewModel.payConfig.observe(this) {
            // profileValue holds JSON with url_a and url_b.
            val urlBean = GsonUtils.fromJson(it.data.profileValue, PayConfigModel::class.java)
            ConfigManager.get().putString("isPayUrlA", urlBean.url_a)
            ConfigManager.get().putString("isPayUrlB", urlBean.url_b)
            // If attribution already marked the user genuine, the pay page can load now that both
            // URLs are stored.
            showPayPageIfNeeded()
        }
        lifecycleScope.launchWhenCreated { viewModel.fetchRefundConfig(ConfigModelReq("064", "refund_url")) }
        // On failure the previously stored refund URL is kept.
        viewModel.refundConfig.observe(this) { if (it.succ) ConfigManager.get().putString("refund_url", it.data.profileValue) }
        viewModel.userInfo.observe(this) { info ->
            if (info.succ) {
                ConfigManager.get().putObject("user_info", info.data)
                // A member only when isMember equals "1"; navigateAndFinish reads this flag.
                ConfigManager.get().putBoolean("is_vip", "1" == info.data.isMember)
                // toLong throws NumberFormatException if userId is not numeric.
                UserSdkHelper.init(this, info.data.userId.toLong(), oaid, AppSettings.getSettingsStore().getString("base_url"))
            }
        }
    }

    // ── SDK 初始化 ─────────────────────────────────────────

    private fun initSdks() {
        CrashReport.initCrashReport(applicationContext, "", false)
        WebViewInitTask.init(application)
        WebViewCacheHolder.prepareWebViewNow()
    }

    /**
     * Asset lookups go through the activity's Resources object.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /** 初始化统计、设置广告分组并创建用户 */
    private fun configureSegment() {
        val noAttribution = ConfigManager.get().getString("attribution").isEmpty()
        // isGenuine is only set by handleAttributionResult, for a non-organic result.
        userType = if (ConfigManager.get().getBoolean("isGenuine")) "1" else "2"
        val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        val appKey = if (noAttribution) "" else if (date == ConfigManager.get().getString("attribution_date")) "" else ""
        AnalyticsTracker.init(CommonApplication.instance, appKey)
        AnalyticsTracker.trackPopShow("")
        AnalyticsTracker.trackPageShow(resources.getString(R.string.ad_manager_splash_title))
        // The mediation SDK receives the device id and userType as its segment.
        val gmSegment = GMConfigUserInfoForSegment()
        gmSegment.userId = oaid
        gmSegment.channel = userType
        GMMediationAdSdk.setUserInfoForSegment(gmSegment)
        // Called last so the request carries the userType computed above.
        createUser()
    }

    /** 初始化热云追踪 SDK */
    private fun initTracking() {
        val params = InitParameters().apply {
            appKey = ""
            channelId = ""
            oid = ""
            oaid = this@SplashActivity.oaid
        }
        // The listener is registered before init, so it is in place when the attribution query
        // answers.
        Tracking.setAttributionQueryListener { code, data -> handleAttributionResult(code, data) }
        Tracking.initWithKeyAndChannelId(application, params)
        Tracking.setLoginSuccessBusiness(oaid)
    }

    /** 处理归因查询结果，保存配置并展示广告 */
    private fun handleAttributionResult(code: Int, data: String?) {
        // Null or empty data is stored as "", which onDeviceIdReady treats as no cached
        // attribution on the next launch.
        val resultStr = if (TextUtils.isEmpty(data)) "" else data ?: ""
        ConfigManager.get().putString("attribution", resultStr)
        ConfigManager.get().putString("attribution_date", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))
        // For any other code only the raw string and date are kept; isGenuine is never reset to
        // false here.
        if (code == 200) {
            val bean = GsonUtils.fromJson(resultStr, ReYunBean::class.java)
            bean?.info?.let {
                // Any result except "organic" marks the user genuine.
                if ("organic" != it.result) {
                    ConfigManager.get().putBoolean("isGenuine", true)
                    showPayPageIfNeeded()
                }
                ConfigManager.get().putString("re_yun_info_result", it.result)
            }
        }
        // 已按缓存的归因加载开屏广告，或计时结束后页面已关闭时，只保存归因
        if (splashAd != null || isFinishing) return
        // Analytics and the ad segment are set up before the ad load below.
        configureSegment()
        showSplashAd()
        RewardAdManager.getInstance().preload(this)
    }

    /** 达到满足条件后展示支付页 */
    private fun showPayPageIfNeeded() {
        if (!payPageLoaded && ConfigManager.get().getBoolean("isGenuine") && ConfigManager.get().getString("isPayUrlA").isNotEmpty() && ConfigManager.get().getString("isPayUrlB").isNotEmpty()) {
            // Posted to the UI thread because the attribution callback can also reach this method.
            runOnUiThread { loadPayPage() }
        }
    }

    // ── 用户创建 ──────────────────────────────────────────

    /** 将设备信息上报服务器创建用户 */
    private fun createUser() {
        val rawAttribution = ConfigManager.get().getString("attribution")
        // The channel is the attribution result, or "" when the stored text is empty, unparsable,
        // has no info or says "organic".
        val channel = if (!rawAttribution.isNullOrEmpty()) {
            // runCatching turns malformed JSON into null instead of an exception.
            val info = runCatching { GsonUtils.fromJson(rawAttribution, ReYunBean::class.java) }.getOrNull()?.info
            if (info == null || "organic" == info.result) "" else info.result
        } else ""
        val ext1 = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        val ext2 = DeviceUtils.getSDKVersionCode().toString()
        // Empty when oaid fell back to the Android ID, since ext5 already carries that.
        val ext3 = if (oaid != DeviceUtils.getAndroidID()) oaid else ""
        val ext4 = if (ConfigManager.get().getBoolean("isStrategyA", false)) "" else ""
        val ext5 = DeviceUtils.getAndroidID()
        val req =  CreateUserReq("064", oaid, userType, ext1, ext2, "", channel, ext3, ext5, ext4)
        viewModel.createUser(req)
    }

    /** 设备 ID 就绪后启动进度计时、初始化广告 SDK 与归因追踪 */
    private fun onDeviceIdReady(oaid: String?) {
        // The !! is reached only when oaid is non-empty.
        this.oaid = if (TextUtils.isEmpty(oaid) || "" == oaid) DeviceUtils.getAndroidID() else oaid!!
        ConfigManager.get().putString("oaIdOrImei", this.oaid)
        // 15000 ms at 50 ms ticks gives about 300 ticks. Each tick adds 1/3, so the bar nears 100%
        // as time runs out.
        progressTimer = ProgressTimer(15 * 1000L, 50L)
        progressTimer?.start()
        AdSdkInitializer.init(CommonApplication.instance, this.oaid)
        // 按设备 ID 末位字符的奇偶分配策略
        if (this.oaid.toCharArray().isNotEmpty()) {
            // Example: a last char of '7' has code 55, odd, so false; '4' has code 52, so true.
            // This overwrites any value from assignStrategy, which may in turn overwrite it if
            // strategyNum is still unset when its observer fires.
            ConfigManager.get().putBoolean("isStrategyA", (this.oaid.toCharArray()[this.oaid.toCharArray().size - 1].code % 2 == 0))
        }
        // With cached attribution the ad starts now; otherwise handleAttributionResult starts it
        // after the query.
        if (ConfigManager.get().getString("attribution").isNotEmpty()) {
            configureSegment()
            showSplashAd()
            // ✨ 预热激励广告
            RewardAdManager.getInstance().preload(this)
        }
        // Tracking starts in both cases. When the ad has already begun, the callback only
        // refreshes the stored attribution.
        initTracking()
    }

    // ── 隐私政策 & 设备 ID ──────────────────────────────────

    private fun handleOaId(oaid: String?) {
        // The helper's callback is moved to the UI thread before the timer and views are touched.
        runOnUiThread { onDeviceIdReady(oaid) }
    }

    private fun showPrivacyDialog() {
        AgreementDialogFragment(object : AgreementDialogFragment.AgreementListener {
            override fun onConfirmed() {
                // Confirming follows the same path a returning user takes in initData.
                ConfigManager.get().putBoolean("agreePrivacy", true)
                initSdks()
                requestDeviceIds()
            }
            override fun cancel() {
                // Declining closes the app's entry screen without navigating.
                finish()
            }
        }).show(supportFragmentManager, "SplashDialog")
    }

    private fun requestDeviceIds() {
        OaIdHelper({ handleOaId(it) }, this).getDeviceIds()
    }

    // ── 开屏广告 ─────────────────────────────────────────

    private fun showSplashAd() {
        splashAd = SplashAdManager(this, object : SplashAdManager.SplashAdCallback {
            override fun onAdFail() {
                finishOnUiThread()
            }
            override fun onAdDismiss() {
                finishOnUiThread()
            }
            override fun onAdSkip() {
                finishOnUiThread()
            }

            override fun onAdShow() {
                // Stopping the timer keeps its onFinish from closing the screen while the ad is on
                // screen.
                progressTimer?.advanceProgress(100)
                progressTimer?.cancel()
            }

        })
        // Uses the stored device id; the ad renders into secondFrame.
        splashAd?.initAndLoad(ConfigManager.get().getString("oaIdOrImei"), AdIdProvider.getAppId(), AdIdProvider.getSplashId(), binding.secondFrame)
    }

    private fun finishOnUiThread() {
        // Ad callbacks may arrive off the main thread, so navigation is posted.
        runOnUiThread { navigateAndFinish() }
    }

    // ── 导航 ─────────────────────────────────────────────

    private fun navigateAndFinish() {
        progressTimer?.cancel()
        // Type 0 fills the bar to 100%.
        progressTimer?.advanceProgress(0)
        if (launchType == 1) {
            if (ConfigManager.get().getBoolean("isGenuine")) {
                ConfigManager.get().putBoolean("is_bind_phone", true)
                // Genuine users who are neither members nor flagged is_not_new_people get the
                // process screen, with the entrance tag recorded first.
                if (!ConfigManager.get().getBoolean("is_vip") && !ConfigManager.get().getBoolean("is_not_new_people")) {
                    ConfigManager.get().putString("tracker_order_entrance", OrderEntrance.NEW_PEOPLE_PROCESS.value)
                    RealProcessActivity.start()
                } else {
                    RealMainActivity.launch()
                }
            } else {
                // Users not marked genuine go to this package's MainActivity.
                MainActivity.start()
            }
        }
        finish()
    }

    // ── 支付页 ─────────────────────────────────────────
    private fun loadPayPage() {
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        val webView = WebViewCacheHolder.acquireWebViewInternal(this)
        binding.thirdFrame.addView(webView)
        // Strategy A loads url_a, otherwise url_b.
        webView.loadUrl(ConfigManager.get().getString(if (ConfigManager.get().getBoolean("isStrategyA")) "isPayUrlA" else "isPayUrlB"))
        payPageLoaded = true
    }

    // ── 工具方法 ─────────────────────────────────────────

    /** 按服务端下发的阈值随机分配 A/B 策略分组 */
    private fun assignStrategy(strategy: BaseResponse<ConfigModel>) {
        // A stored draw of 0 counts as none, so it is drawn again on the next call.
        val existing = ConfigManager.get().getInt("strategyNum", 0)
        if (existing > 0) return
        // Yields 0 to 99.
        val random = (Math.random() * 100).toInt()
        ConfigManager.get().putInt("strategyNum", random)
        // parseInt throws if profileValue is not an integer.
        val threshold = Integer.parseInt(strategy.data.profileValue)
        // With threshold 30, a draw of 30 gives A and 31 gives B.
        ConfigManager.get().putBoolean("isStrategyA", (random <= threshold))
    }

    /**
     * Drives the progress bar and text; expiry acts as a fallback that finishes the splash when no
     * ad ends it.
     */
    inner class ProgressTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        private var progress = 0f

        override fun onTick(millisUntilFinished: Long) {
            // Ticks are ignored once the activity is finishing.
            if (!isFinishing) advanceProgress(1)
        }

        override fun onFinish() {
            if (!isFinishing) advanceProgress(0)
            // 未加载开屏广告即尚未初始化统计、创建用户
            if (splashAd == null) configureSegment()
            // Expiry always leads to navigateAndFinish, whether or not an ad was loaded.
            finishOnUiThread()
        }

        fun advanceProgress(type: Int) {
            // Type 0 sets 100; any other type adds type/3. For example, 150 one-step ticks give
            // 50.
            progress = if (type == 0) 100f else 1f * type / 3 + progress
            binding.progressBar.setProgress(progress.toInt())
            val loadingStr = resources.getString(R.string.splash_loading) + progress.toInt() + "%"
            binding.tvMessage.setText(SpannableString(loadingStr))
        }
    }

    /**
     * 屏蔽导览页返回键
     */
    override fun onBackPressed() {

    }
}
