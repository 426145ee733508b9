/*
 * Exposes @JavascriptInterface methods to WebView pages: getters return stored or analytics
 * values, while onClose and goBuyVip forward to the host's lateinit callback, which must be set
 * first.
 */
package com.calrotec.common.webView

import app.analytics.AnalyticsTracker
import android.webkit.JavascriptInterface
import app.order.OrderEntrance
import app.preview.ConfigManager
import app.preview.DebugLog

class JsInterface {

    lateinit var callback: JsEventCallback

    fun setJsEventCallback(callback: JsEventCallback) {
        this.callback = callback
    }

    @JavascriptInterface
    fun showToastByAndroid(log: String) {
        DebugLog.logInfo("showToastByAndroid:$log")
    }

    @JavascriptInterface
    fun getIds(): String {
        // Joins the stored id and the analytics distinct id with a comma, e.g. "x" and "y" give
        // "x,y".
        return ConfigManager.store.getString("oaIdOrImei") + "," + AnalyticsTracker.distinctId
    }

    @JavascriptInterface
    fun getAppCode(): String {
        return "064"
    }


    @JavascriptInterface
    fun onClose() {
        // JavaScript bridge calls run off the UI thread, so the callback must switch threads
        // before touching views.
        callback.onClose()
        DebugLog.logError("asdf-----onClose()")
    }

    @JavascriptInterface
    fun getOrderEntrance(): String {
        return ConfigManager.store.getString(
            "tracker_order_entrance", OrderEntrance.NULL.value
        )
    }

    /**
     * [openVipType] 开通类型
     * [payChannel] 支付渠道
     */
    @JavascriptInterface
    fun goBuyVip(openVipType: Int, payChannel: String, payType: Int) {
        callback.goBuyVip(openVipType, payChannel, payType)
    }

    interface JsEventCallback {
        fun onClose()
        fun goBuyVip(openVipType: Int, payChannel: String?, payType: Int)
    }
}
