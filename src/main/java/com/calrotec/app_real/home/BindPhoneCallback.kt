/*
 * Observer for phone-binding results: a successful response sets the "is_bind_phone" flag in
 * ConfigManager, and a failed one changes nothing.
 */
package com.calrotec.app_real.home

import com.calrotec.common.api.base.BaseResponse
import app.preview.ConfigManager

object BindPhoneCallback : (BaseResponse<*>) -> Unit {

    override fun invoke(result: BaseResponse<*>) {
        if (result.succ) {
            ConfigManager.get().setBoolean("is_bind_phone", true)
        }
    }
}
