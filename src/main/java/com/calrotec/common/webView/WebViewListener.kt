package com.calrotec.common.webView

/** What a screen hears from its RobustWebView while a page loads. */
interface WebViewListener {
    fun onPageFinished(webView: RobustWebView, url: String)
    /**
     * Progress runs from 0 to 100, as reported by WebChromeClient.
     */
    fun onProgressChanged(webView: RobustWebView, progress: Int)
    fun onReceivedTitle(webView: RobustWebView, title: String)
}
