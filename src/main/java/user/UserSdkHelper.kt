package user

import ad.AdInstance
import ad.AdLoadCallback
import ad.AdLoader
import ad.RewardAdListener
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Size
import android.view.ViewGroup
import app.ad.callback.AdCloseListener
import app.ads.RewardAdManager
import app.preview.DebugLog
import app.util.AdIdProvider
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
        Manager.setRoute(baseUrl)
        Manager.getInstance().init(context.applicationContext, TaskHost, userId, TaskHost, oaid, "064")
    }

    /** The app's side of the module: reward ads, a loading dialog; no WeChat sign-in here. */
    private object TaskHost : AdLoader, TaskListener {
        override fun load(callback: AdLoadCallback, scene: Int, size: Size?, activity: Activity) {
            // Only full-screen reward ads (no size) are served; the app has no feed ad to give
            if (size != null) return callback.onError("no feed ad")
            callback.onSuccess(object : AdInstance {
                override fun getEcpm() = "0"
                override fun id() = AdIdProvider.getAdId()
                override fun show(container: ViewGroup?, listener: RewardAdListener) {
                    RewardAdManager(activity, true, object : AdCloseListener {
                        override fun onAdShow() = listener.onSuccess()
                        // The app counts a closed reward ad as watched
                        override fun onAdClose() { listener.onReward(0f); listener.onClose() }
                        override fun onAdFailed() = listener.onError("reward ad failed")
                    }).start(Manager.getInstance().deviceId, AdIdProvider.getAdId(), AdIdProvider.rewardName(), 1)
                }
            })
        }

        override fun onInitSuccess() {}
        override fun onInitError(msg: String?) = DebugLog.logError(msg)
        override fun loadDialog(activity: Activity): Dialog = LoadingDialog(activity)
        override fun loginIn(type: Int, callback: LoginCallback) = callback.onLoginError("no WeChat sign-in")
    }
}
