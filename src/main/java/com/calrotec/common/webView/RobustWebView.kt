package com.calrotec.common.webView

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's WebView: JavaScript on, the page's bridge [JsInterface] registered as "android",
 * and page events handed to the screen's [WebViewListener].
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class RobustWebView(context: Context) : WebView(context) {

    /**
     * The screen's handlers for page requests; they are always called on the main thread.
     */
    interface JsCallBack {
        fun goBuyVip(vipType: Int, payChannel: String, payType: Int)
        fun onClose()
    }

    private var webViewListener: WebViewListener? = null
    private var jsCallBack: JsCallBack? = null
    private val main = Handler(Looper.getMainLooper())

    init {
        settings.javaScriptEnabled = true
        // Pages that use localStorage need DOM storage turned on.
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            // The listener receives this RobustWebView rather than the plain WebView argument.
            override fun onPageFinished(view: WebView, url: String) {
                webViewListener?.onPageFinished(this@RobustWebView, url)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                webViewListener?.onProgressChanged(this@RobustWebView, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                webViewListener?.onReceivedTitle(this@RobustWebView, title)
            }
        }
        // Bridge calls arrive on a background thread; the screen's callback runs on the main one.
        addJavascriptInterface(JsInterface().apply {
            setJsEventCallback(object : JsInterface.JsEventCallback {
                override fun onClose() {
                    // jsCallBack is read when the post runs, so a callback cleared in between is
                    // skipped.
                    main.post { jsCallBack?.onClose() }
                }

                override fun goBuyVip(openVipType: Int, payChannel: String?, payType: Int) {
                    // A null pay channel reaches the screen as an empty string.
                    main.post { jsCallBack?.goBuyVip(openVipType, payChannel ?: "", payType) }
                }
            })
        }, "android")
    }

    fun setWebViewListener(listener: WebViewListener?) {
        webViewListener = listener
    }

    fun setJsCallBack(callBack: JsCallBack?) {
        jsCallBack = callBack
    }

    /** Goes back a page; true when there was none, so the screen closes instead. */
    fun toGoBack(): Boolean {
        if (canGoBack()) {
            goBack()
            // false tells the caller the back press was used for page history.
            return false
        }
        return true
    }
}
