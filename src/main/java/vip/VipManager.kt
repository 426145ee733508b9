package vip

import app.preview.ConfigManager
import com.calrotec.common.model.UserInfoModel

/** The VIP state confirmed after a payment, and whether the app has a user (stored "user_info"). */
object VipManager {
    /**
     * Kept in memory only, so it is false again after each process start.
     */
    private var vip = false

    fun setVip(vip: Boolean) {
        this.vip = vip
    }

    fun isSignedIn() = ConfigManager.getInstance().getObject("user_info", UserInfoModel::class.java) != null
}
