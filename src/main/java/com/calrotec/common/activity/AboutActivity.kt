/*
 * Screen for the about-us page: the binding is inflated and set as content on first access,
 * initView sets the bar title, and initData sizes the bar for the status bar and picks background
 * mode 3.
 */
package com.calrotec.common.activity

import app.ui.binding.ActivityAboutBinding
import com.calrotec.common.ui.base.BaseActivity

class AboutActivity  : BaseActivity() {

    companion object

    private val binding: ActivityAboutBinding by lazy{
        ActivityAboutBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initView() {
        binding.topTitleBar.setTitle("关于我们")


    }

    override fun initData() {
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setHeadBackgroundMode(3)
    }


}
