/*
 * Shows the user agreement, the privacy policy or the contact page in a pooled WebView, chosen by
 * an int extra. start packs the type into the intent. initData shows a loading indicator, takes a
 * WebView from WebViewCacheHolder, adds it to the container and hooks up the listener, whose
 * onPageFinished hides the indicator. initView then loads the URL and title for the type; any type
 * other than 0, 1 or 2 loads nothing. On destroy the holder is asked to prepare a WebView again.
 */
package com.calrotec.common.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.preview.StatusBarHelper
import web.WebUrls
import app.ui.binding.ActivityPrivacyBinding
import com.calrotec.common.ui.base.BaseActivity
import com.calrotec.common.webView.RobustWebView
import com.calrotec.common.webView.WebViewCacheHolder
import com.calrotec.common.webView.WebViewListener

class PrivacyActivity  : BaseActivity() {

    companion object {
        /**
         * type is 0 for the user agreement, 1 for the privacy policy and 2 for contact; initView
         * reads it back with a default of 0.
         */
        fun start(type:Int,activity: FragmentActivity){
            val intent = Intent(activity, PrivacyActivity::class.java)
            intent.putExtra("type",type)
            activity.startActivity(intent)
        }
    }

    private lateinit var webView : RobustWebView
    private val binding: ActivityPrivacyBinding by lazy {
        ActivityPrivacyBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val userAgreementUrl = WebUrls.userAgreementUrl
    private val privacyPolicyUrl = WebUrls.privacyPolicyUrl
    private val contactUrl = WebUrls.contactUrl

    /**
     * webView must already have been assigned by initData, since it is lateinit.
     */
    override fun initView() {
        val type = intent.getIntExtra("type",0)
        when(type){
            0 -> {
                webView.loadUrl(userAgreementUrl)
                binding.topTitleBar.setTitle("用户协议")
            }
            1 -> {
                webView.loadUrl(privacyPolicyUrl)
                binding.topTitleBar.setTitle("隐私政策")
            }
            2 -> {
                webView.loadUrl(contactUrl)
                binding.topTitleBar.setTitle("联系客服")
            }
        }

    }

    override fun onBackPressed() {
        // The screen closes only when toGoBack() returns true; otherwise the back press is
        // consumed.
        if (webView.toGoBack()){
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewCacheHolder.prepareWebView()
    }

    override fun initData() {
        showLoading()
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, false)
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        webView.setWebViewListener(webViewListener)
        binding.layoutContainer.addView(webView)
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setHeadBackgroundMode(0)
    }

    private val webViewListener = object : WebViewListener {

        override fun onPageFinished(webView: RobustWebView, url: String) {
            dismissLoading()
        }

        override fun onProgressChanged(webView: RobustWebView, progress: Int) {

        }

        override fun onReceivedTitle(webView: RobustWebView, title: String) {

        }
    }


}
