package com.calrotec.common.webView

import android.app.Application
import android.webkit.WebView

/** Start-up work for the web screens, run once the user has agreed to the privacy policy. */
object WebViewInitTask {
    /**
     * The setting is process-wide and applies to every WebView in the app.
     */
    fun init(application: Application) {
        // Pages may be inspected while the app is debuggable.
        WebView.setWebContentsDebuggingEnabled(application.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }
}
