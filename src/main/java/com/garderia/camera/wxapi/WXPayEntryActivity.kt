/*
 * Receives the WeChat payment callback without showing anything. onCreate hands the launching
 * intent to the WeChat API, which calls back onReq or onResp, then the activity closes. onResp
 * forwards payment results to AppStateViewModel as a PayResultEvent.
 */
package com.garderia.camera.wxapi

import android.app.Activity
import android.os.Bundle
import app.appstate.AppStateViewModel
import app.preview.ConfigManager
import appstate.AppViewModels
import com.calrotec.common.model.PayResultEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Started by the WeChat app after a payment: hands its result code to the pay page as a PayResultEvent. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API is built with the app id stored under wx_app_id in ConfigManager.
        WXAPIFactory.createWXAPI(this, ConfigManager.get().getString("wx_app_id")).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Other response types are ignored; the event is posted under the PayResultEvent class
        // name as its key.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AppViewModels.getViewModel(AppStateViewModel::class.java)
                .postEvent(PayResultEvent::class.java.name, PayResultEvent(resp.errCode), 0)
        }
    }
}
