/*
 * Starts payments through the Alipay and WeChat SDKs. Alipay runs its blocking PayTask on a new
 * thread and passes the result map to the callback. WeChat registers the app id, saves it in
 * ConfigManager under wx_app_id, and sends a PayReq filled from the WeChatPay fields when WeChat
 * is installed; otherwise it shows a toast.
 */
package app.media

import android.app.Activity
import app.callback.ResultCallback
import app.preview.ConfigManager
import app.preview.ToastHelper
import com.alipay.sdk.app.PayTask
import com.calrotec.common.model.WeChatPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayManager {
    // 注册微信
    fun registerWeChat(activity: Activity,appId: String) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity,appId,true)
        // 将应用的appId注册到微信
        api.registerApp(appId)
    }
    // 支付宝支付（在子线程中执行）
    fun payAlipayAsync(activity: Activity, orderInfo: String, success:ResultCallback<Map<String, String>, Unit>) {
        // payV2 blocks while the payment runs, so it stays off the main thread. The callback runs
        // on this worker thread, so any UI work must switch back to the main thread.
        Thread(Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            success(result)
        }).start()
    }
    fun payWeChat(activity: Activity,weChatPay: WeChatPay) {
        registerWeChat(activity,weChatPay.appId)
        ConfigManager.get().putString("wx_app_id",weChatPay.appId)
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity,weChatPay.appId,true)
        // 判断是否安装了微信
        if (api.isWXAppInstalled) {
            val req = PayReq()
            req.appId = weChatPay.appId
            req.partnerId = weChatPay.partnerid
            req.prepayId = weChatPay.prepayid
            req.packageValue = weChatPay.`package`
            req.nonceStr = weChatPay.nonceStr
            req.timeStamp = weChatPay.timeStamp
            req.sign = weChatPay.sign
            // sendReq only hands the request to WeChat; no payment outcome is returned here.
            api.sendReq(req)
        } else {
            ToastHelper.showToast("抱歉，您未安装微信")
        }
    }
}
