/*
 * Hosts a pooled RobustWebView that loads a URL and shows a title, both taken from the launching
 * Intent. initData must run before initView: it reads the extras, takes a view from
 * WebViewCacheHolder, attaches a listener, adds the view to the layout container and sets up the
 * title bar. initView then loads the URL. Back presses go to the web view first. On destroy, the
 * holder is asked to prepare a web view and a user-info refresh event is posted.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import app.appstate.AppStateViewModel
import appstate.AppViewModels
import com.calrotec.app_real.model.event.RefreshUserInfoEvent
import com.calrotec.common.ui.base.BaseActivity
import com.calrotec.common.webView.RobustWebView
import com.calrotec.common.webView.WebViewCacheHolder
import com.calrotec.common.webView.WebViewListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import app.binding.ActivityRealPaymentBinding
import app.preview.DebugLog
import app.preview.VipChecker

class RealCommonWebActivity : BaseActivity() {
    private lateinit var mTitle: String
    private lateinit var mURL: String
    private lateinit var webView: RobustWebView
    /**
     * This is set when the activity object is created, so the logged load time also covers setup
     * before loadUrl.
     */
    var startTime: Long = System.currentTimeMillis() // 加载开始时间


    /**
     * The content view is set on first access, which happens in initData.
     */
    private val binding: ActivityRealPaymentBinding by lazy {
        ActivityRealPaymentBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }


    override fun initView() {
        webView.loadUrl(mURL)
    }

    override fun onBackPressed() {
        // The screen closes only when toGoBack() returns true; otherwise the back press goes no
        // further.
        if (webView.toGoBack()){
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewCacheHolder.prepareWebView()
        // The event carries the VIP status read at destroy time and is posted under the event
        // class's name.
        val event = RefreshUserInfoEvent(VipChecker.isVip())
        val eventViewModel = AppViewModels.getViewModel(AppStateViewModel::class.java)
        eventViewModel.postEvent(RefreshUserInfoEvent::class.java.name, event, 0L)
    }

    override fun initData() {
        mTitle = intent.getStringExtra("extra_title") ?: ""
        mURL = intent.getStringExtra("extra_url") ?: ""
        // This must happen before initView, because initView calls loadUrl on this lateinit field.
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        webView.setWebViewListener(object : WebViewListener {
            override fun onReceivedTitle(webView: RobustWebView, title: String) {
            }

            override fun onPageFinished(webView: RobustWebView, url: String) {
                // 网页加载完成
                dismissLoading()
                // 记录网页加载时间
                val loadTime = System.currentTimeMillis() - startTime
                // For example, if startTime is t and the page finishes at t+1200 ms, "1200" is
                // logged.
                DebugLog.logError(loadTime.toString())
            }

            override fun onProgressChanged(webView: RobustWebView, progress: Int) {
            }
        })
        binding.layoutContainer.addView(webView)

        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setHeadBackgroundMode(0)
        // When tvTitle is null, the safe call skips setting the title.
        binding.topTitleBar.tvTitle?.setText(mTitle)
    }

    companion object Launcher {
        /**
         * 启动 RealCommonWebActivity
         * @param title 页面标题
         * @param url 加载的URL
         */
        fun launch(title: String, url: String) {
            val intent = Intent(Utils.getApp(), RealCommonWebActivity::class.java).apply {
                putExtra("extra_title", title)
                putExtra("extra_url", url)
            }
            ActivityUtils.startActivity(intent)
        }
    }
}
