package ads

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMAdConstant
import com.bytedance.msdk.api.v2.GMGdtOption
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPangleOption
import com.bytedance.msdk.api.v2.GMPrivacyConfig

/**
 * 广告SDK 初始化器。
 *
 * 说明：
 * - 该对象用于集中初始化第三方广告 SDK（GroMore 聚合，含穿山甲 / Pangle、优量汇等配置）。
 * - 本初始化采用"幂等"策略：多次调用 init 时仅初始化一次，避免重复初始化带来的不可预期问题。
 */
object AdSdkInitializer {
    // initialized 用于幂等控制，确保整个应用生命周期内广告 SDK 只被初始化一次。
    var initialized = false

    fun getAppName(context: Context): String {
        val packageManager: PackageManager = context.packageManager
        // loadLabel reads a label resource or a literal label alike.
        val appInfo: ApplicationInfo = packageManager.getPackageInfo(context.packageName, 0).applicationInfo
        return appInfo.loadLabel(packageManager).toString()
    }


    /**
     * 构建 GMAdConfig 配置
     */
    fun buildConfig(oaid: String, context: Context): GMAdConfig {
        return GMAdConfig.Builder()
            /**
             * 【关键】GroMore 应用 ID
             */
            .setAppId("YOUR_GROMORE_APP_ID")
            /**
             * 【关键】应用名称，取自应用的 label
             */
            .setAppName( getAppName(context))
            /**
             * 【关键】测试模式开关
             */
            .setDebug(true)
            .setPublisherDid(oaid)
            .setOpenAdnTest(false)

            // --- 穿山甲 Pangle SDK 配置 ---
            .setPangleOption(
                GMPangleOption.Builder()
                    .setIsPaid(false) // 是否是付费用户
                    .setTitleBarTheme(0) // 落地页标题栏主题
                    .setAllowShowNotify(true) // 是否允许 SDK 显示通知栏提示
                    .setAllowShowPageWhenScreenLock(true) // 是否允许锁屏时展示广告落地页
                    .setDirectDownloadNetworkType(
                        0, // 直接下载的网络类型
                        0
                    )
                    .setIsUseTextureView(true) // 是否使用 TextureView 代替 SurfaceView (视频播放相关)
                    .setNeedClearTaskReset() // 是否需要清空 Activity 堆栈
                    .setKeywords("") // 设置应用的关键词，可以为广告请求提供更多上下文信息
                    .build()
            )

            // --- 优量汇 (广点通 GDT) SDK 配置 ---
            .setGdtOption(
                GMGdtOption.Builder()
                    .setWxInstalled(false) // 微信是否安装
                    .setOpensdkVer(null) // 微信 OpenSDK 版本号
                    .setSupportH265(false) // 是否支持 H265 编解码器
                    .setSupportSplashZoomout(false) // 开屏广告是否支持缩小效果
                    .build()
            )

            // --- 隐私配置 ---
            .setPrivacyConfig(PrivacyConfig())

            .build()
    }



    /**
     * 初始化广告SDK
     */
    fun init(context: Context, oaidOrAndroidId: String) {
    // The parameter is passed straight through as the publisher device id.
    initOnce(context, oaidOrAndroidId)
    }

    /**
     * 仅在进程首次调用时执行实际初始化，
     * 保证整个应用生命周期内 AdSdk 的初始化行为是幂等的。
     */
    fun initOnce(context: Context, oaid: String) {
        // The flag is a plain unsynchronized var checked before initialize and set only after it
        // returns, so concurrent first calls can both initialize, and a throwing initialize leaves
        // it false so a later call retries.
        if (initialized) return

        // buildConfig runs here, so the app-name lookup and the oaid are evaluated only on the
        // first successful call; later calls with a different id are ignored.
        GMMediationAdSdk.initialize(context, buildConfig(oaid, context))

        initialized = true
    }

    /**
     * ----------------------------------------------------------------
     * PrivacyConfig 内部类：集中管理与隐私、权限相关的设置
     * ----------------------------------------------------------------
     */
    class PrivacyConfig : GMPrivacyConfig() {
        override fun getAgeGroup(): GMAdConstant.ADULT_STATE {
            return GMAdConstant.ADULT_STATE.AGE_ADULT
        }
        /**
         * Returning false tells the SDK it may not read phone state.
         */
        override fun isCanUsePhoneState(): Boolean = false
        /**
         * Returning an empty string gives the SDK no MAC address rather than leaving it to read
         * one itself.
         */
        override fun getMacAddress(): String = ""
    }
}
