package com.garderia.camera.activity

import adapter.TemplateAdapter
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.garderia.camera.R
import com.garderia.camera.databinding.ActivityTemplateListBinding
import design.PicDesignType
import launcher.PicDesignLauncher
import app.preview.StatusBarHelper
import repository.TemplateRepository

/**
 * 模板列表页面
 * - 显示所有可用的背景模板
 * - 支持模板选择
 */
class TemplateListActivity : BaseActivity() {

    /**
     * Inflating also sets the content view on first access.
     */
    private val binding by lazy { ActivityTemplateListBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private val adapter by lazy { TemplateAdapter() }

    /**
     * Lists the template thumbnails in a two-column grid. Tapping the thumbnail image goes
     * straight to the camera in change-background mode. Tapping elsewhere on the item opens the
     * template in SingleTempleActivity. The adapter position indexes both
     * TemplateRepository.getThumbnails() and getPaths(), so both lists must hold the same
     * templates in the same order.
     */
    override fun initView() {
        AnalyticsTracker.trackPageShow("模板列表页")

        // 设置模板数据
        adapter.setData(TemplateRepository.getThumbnails())
        // A tap on the image uses the template; a tap elsewhere on the item shows it large first.
        adapter.setOnItemClickListener { view, position ->
            if (view.id == R.id.img) {
                // The path is looked up by the same position as the thumbnail shown, which relies
                // on the two lists matching.
                val path =  TemplateRepository.getPaths()[position]
                // The design type and image path must be set before the camera starts, because the
                // camera reads them from the launcher.
                PicDesignLauncher.setPicDesignType(PicDesignType.PIC_DESIGN_CHANGE_BG.value)
                PicDesignLauncher.setImagePath(path)
                CameraActivity.startActivity()
                finish()
            } else SingleTempleActivity.start(position)
        }

    }

    override fun initData() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, false)
        binding.apply {
            titleBar.setBackModel(1)
            titleBar.setStatusBarHeight(true)
            titleBar.title = "相机拍摄"
            titleBar.setTitleColor(Color.WHITE)
            titleBar.setOnBackClickListener(this@TemplateListActivity) {
                finish()
                return@setOnBackClickListener true
            }

            // The grid is vertical with two columns.
            val layoutManager = GridLayoutManager(this@TemplateListActivity, 2, GridLayoutManager.VERTICAL, false)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every item takes one span, so each row holds two templates.
                override fun getSpanSize(position: Int): Int = 1
            }

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // Keeping up to 32 item views off-screen avoids rebinding thumbnails while the grid
            // scrolls back and forth.
            recyclerView.setItemViewCacheSize(32)
        }

    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), TemplateListActivity::class.java))
        }
    }
}
