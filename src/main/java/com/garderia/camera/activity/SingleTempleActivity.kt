/*
 * Shows one background template large, with buttons to go back or to use it. The template is
 * chosen by a list position taken from the intent, which indexes both
 * TemplateRepository.getPaths() and getThumbnails(), so the two lists must be in the same order.
 * Choosing the template stores the change-background design type and the template path in
 * PicDesignLauncher, then opens the camera.
 */
package com.garderia.camera.activity

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calrotec.common.ui.base.BaseActivity
import com.garderia.camera.databinding.ActivityTempleSingleBinding
import design.PicDesignType
import launcher.PicDesignLauncher
import app.preview.StatusBarHelper
import repository.TemplateRepository

/**
 * 单个模板预览页面
 * - 使用模板
 */
class SingleTempleActivity : BaseActivity() {

    private val binding by lazy { ActivityTempleSingleBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        // 统计模板展示
        val modelName = imageUrl.substring(imageUrl.indexOf("/") + 1)
        AnalyticsTracker.trackBackgroundChange("模板详情页", modelName)
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // 处理新的位置参数
        showTemple(intent?.getIntExtra("position", 0) ?: 0)
    }

    private lateinit var imageUrl: String

    override fun initData() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, true)

        // 从Intent获取模板位置
        showTemple(intent.getIntExtra("position", 0))

    }

    private fun showTemple(position: Int) {
        binding.apply {
            // 返回按钮点击
            imageView.setOnClickListener {
                finish()
            }

            // 使用此按钮点击
            cardView.setOnClickListener {
                // A position outside the path list throws here.
                val path = TemplateRepository.getPaths()[position]
                PicDesignLauncher.setPicDesignType(PicDesignType.PIC_DESIGN_CHANGE_BG.value)
                PicDesignLauncher.setImagePath(path)
                CameraActivity.startActivity()
                finish()
            }

            // 获取模板信息
            imageUrl = TemplateRepository.getPaths()[position]

            // 使用CENTER_CROP填满视图，可能会裁剪边缘
            photoView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Each thumbnail entry is converted to an Int and used as a drawable resource id.
            photoView.setBackgroundResource(TemplateRepository.getThumbnails()[position].toInt())
        }
    }

    companion object {
        fun start(position: Int) {
            val intent = Intent(Utils.getApp(), SingleTempleActivity::class.java)
            intent.putExtra("position", position)
            ActivityUtils.startActivity(intent)
        }
    }
}
