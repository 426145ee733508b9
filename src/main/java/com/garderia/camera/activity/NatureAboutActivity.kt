/*
 * Shows a static about page with a fixed title and a fixed version string. The binding is lazily
 * inflated, and whichever of initView or initData reads it first also sets the content view.
 * initData makes the status bar transparent, passes true for the light-status-bar flag and sizes
 * the title bar for the status bar.
 */
package com.garderia.camera.activity

import android.view.LayoutInflater
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.garderia.camera.databinding.ActivityNatureAboutBinding
import app.preview.StatusBarHelper

class NatureAboutActivity : BaseActivity() {

    companion object Launcher {
        fun start() {
            ActivityUtils.startActivity(NatureAboutActivity::class.java)
        }
    }


    // 反射调用绑定类的静态方法创建绑定，并设为内容视图
    val binding: ActivityNatureAboutBinding by lazy {
        val inflate = ActivityNatureAboutBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityNatureAboutBinding
        setContentView(inflate.root)
        return@lazy inflate
    }

    override fun initView() {
        binding.titleBar.setTitle("关于我们")
    }

    override fun initData() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, true)
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setBackModel(0)

        // The version is a literal here, not read from the installed package.
        binding.subtitleText.text = "V1.0.0"
    }

}
