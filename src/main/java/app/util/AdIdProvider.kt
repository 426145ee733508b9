package app.util

import com.calrotec.common.R
import com.calrotec.common.CommonApplication

/** The ad ids the screens load: the mediation app id and the unit ids kept in the ad strings. */
object AdIdProvider {
    /**
     * CommonApplication.context must be set; the id is read from resources on each call.
     */
    private fun unit(id: Int) = CommonApplication.context.getString(id)

    @JvmStatic fun getAppId() = "YOUR_GROMORE_APP_ID"
    @JvmStatic fun getSplashId() = unit(R.string.splash_unit_id)
    @JvmStatic fun getAdId() = unit(R.string.reward_vertical_unit_id)
    /**
     * Same unit as getAdId: the reward ad uses the vertical reward unit.
     */
    @JvmStatic fun rewardId() = getAdId()
    @JvmStatic fun rewardName() = "激励视频"
    @JvmStatic fun getSlotId() = unit(R.string.feed_native_unit_id)
}
