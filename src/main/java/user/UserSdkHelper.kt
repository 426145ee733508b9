package user

import ad.AdInstance
import ad.AdLoadCallback
import ad.AdLoader
import ad.RewardAdListener
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import app.ad.callback.AdCloseListener
import app.ads.RewardAdManager
import app.preview.DebugLog
import app.util.AdIdProvider
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.jalrabex.task.Manager
import com.jalrabex.task.TaskListener
import common.LoginCallback
import dialog.LoadingDialog

/**
 * Starts the embedded task module for the user the app's API created: its server is the app's
 * base URL, and it keeps the user id, device id (oaid) and app code that other screens read back.
 */
object UserSdkHelper {
    fun init(context: Context, userId: Long, oaid: String, baseUrl: String) {
        // The route is set first, so the module's start already points at baseUrl.
        Manager.setRoute(baseUrl)
        // The application context keeps no activity in the long-lived module; TaskHost serves as
        // both ad loader and listener.
        Manager.getInstance().init(context.applicationContext, TaskHost, userId, TaskHost, oaid, "064")
    }

    /** The app's side of the module: reward and feed ads, a loading dialog; no WeChat sign-in here. */
    private object TaskHost : AdLoader, TaskListener {
        override fun load(callback: AdLoadCallback, scene: Int, size: Size?, activity: Activity) {
            // A size asks for a feed ad in that box, no size for a full-screen reward ad
            if (size != null) return loadFeed(callback, size, activity)
            // Reward ads are not preloaded: success is reported at once, and the ad only starts in
            // show.
            callback.onSuccess(object : AdInstance {
                // No bid price is known, so eCPM is always reported as "0".
                override fun getEcpm() = "0"
                override fun id() = AdIdProvider.getAdId()
                override fun show(container: ViewGroup?, listener: RewardAdListener) {
                    // Uses the activity from load; the container is ignored for a full-screen
                    // reward ad.
                    RewardAdManager(activity, true, object : AdCloseListener {
                        override fun onAdShow() = listener.onSuccess()
                        // The app counts a closed reward ad as watched
                        override fun onAdClose() { listener.onReward(0f); listener.onClose() }
                        // A failure ends with onError alone; onClose is not called.
                        override fun onAdFailed() = listener.onError("reward ad failed")
                    }).start(Manager.getInstance().deviceId, AdIdProvider.getAdId(), AdIdProvider.rewardName(), 1)
                }
            })
        }

        private fun loadFeed(callback: AdLoadCallback, size: Size, activity: Activity) {
            // One ad, sized to the requested box.
            val slot = GMAdSlotNative.Builder().setImageAdSize(size.width, size.height).setAdCount(1).build()
            GMUnifiedNativeAd(activity, AdIdProvider.getSlotId()).loadAd(slot, object : GMNativeAdLoadCallback {
                override fun onAdLoadedFail(error: AdError) = callback.onError("feed ad failed")
                override fun onAdLoaded(ads: List<GMNativeAd>) = callback.onSuccess(object : AdInstance {
                    override fun getEcpm() = "0"
                    override fun id() = AdIdProvider.getSlotId()
                    override fun show(container: ViewGroup?, listener: RewardAdListener) {
                        val ad = ads[0]
                        ad.setNativeAdListener(object : GMNativeExpressAdListener {
                            // Clicks are not reported to the module.
                            override fun onAdClick() {}
                            override fun onAdShow() = listener.onSuccess()
                            // msg may be null; it is passed on as given.
                            override fun onRenderFail(view: View?, msg: String?, code: Int) = listener.onError(msg)
                            override fun onRenderSuccess(width: Float, height: Float) {
                                // Added only after rendering, at the requested size; with a null
                                // container the ad renders but nothing is added.
                                container?.addView(ad.expressView, ViewGroup.LayoutParams(size.width, size.height))
                            }
                        })
                        // The listener is set before render, so no render callback is missed.
                        ad.render()
                    }
                })
            })
        }

        /**
         * Nothing to do on success; errors only go to the debug log.
         */
        override fun onInitSuccess() {}
        override fun onInitError(msg: String?) = DebugLog.logError(msg)
        override fun loadDialog(activity: Activity): Dialog = LoadingDialog(activity)
        /**
         * Every sign-in type fails at once.
         */
        override fun loginIn(type: Int, callback: LoginCallback) = callback.onLoginError("no WeChat sign-in")
    }
}
