/*
 * A user counts as a member when the stored user_info has isMember "1" or the is_vip flag is true.
 */
package app.preview

import com.calrotec.common.model.UserInfoModel

object VipChecker {
    
    fun isVip(): Boolean {
        val userInfo =  ConfigManager.getInstance().getObject("user_info", UserInfoModel::class.java)
        
        return   (userInfo?.isMember == "1" || ConfigManager.getInstance().getBoolean("is_vip") )
    }
}
