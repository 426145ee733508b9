package com.calrotec.common.webView

import android.app.Activity
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.ViewGroup
import appstate.AppContext

/** Keeps one WebView made ahead of time, so a web screen opens without the WebView's start-up cost. */
object WebViewCacheHolder {
    private var cached: RobustWebView? = null

    /** Makes the spare WebView now. */
    fun prepareWebViewNow() {
        // Built on the application context so the spare WebView holds no activity until one takes
        // it.
        if (cached == null) cached = RobustWebView(MutableContextWrapper(AppContext.application))
    }

    /** Makes the next spare WebView once the main thread is idle. */
    fun prepareWebView() {
        Looper.myQueue().addIdleHandler {
            prepareWebViewNow()
            // Returning false removes the idle handler after its one run.
            false
        }
    }

    /** Hands the spare WebView (or a new one) to [activity]; the holder no longer keeps it. */
    fun acquireWebViewInternal(activity: Activity): RobustWebView {
        // With no spare ready, a WebView is built on the spot for this activity.
        val webView = cached ?: RobustWebView(MutableContextWrapper(activity))
        // Cleared so the same WebView is never handed to two screens.
        cached = null
        (webView.context as MutableContextWrapper).baseContext = activity
        (webView.parent as? ViewGroup)?.removeView(webView)
        return webView
    }
}
