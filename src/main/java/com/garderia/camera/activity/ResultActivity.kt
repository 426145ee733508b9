/*
 * Shows the image produced by a picture-design step and lets the user save it or go back to the
 * camera for another one. The result is read from PicDesignLauncher.resultPath, decoded from
 * Base64 and put into imgComplete. The save button then reads the bitmap back from that view, so
 * saving depends on showBitmap having run first. Of the design types, only the old-photo colouring
 * result sends a page-show analytics event.
 */
package com.garderia.camera.activity

import app.analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.garderia.camera.databinding.ActivityResultBinding
import design.PicDesignType
import launcher.PicDesignLauncher
import app.preview.ImageBase64Codec
import app.preview.ImageSaver
import app.preview.StatusBarHelper
import app.preview.ToastHelper

/**
 * 结果页面
 * - 图片显示
 * - 设计类型处理
 */
class ResultActivity : BaseActivity() {

    /**
     * Inflating also sets the content view, so the first access to binding (in initData) is what
     * attaches the layout.
     */
    private val binding by lazy { ActivityResultBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        // The design type is global launcher state set before this screen opens; any value not
        // listed here falls through silently.
        when (PicDesignLauncher.getDesignType()) {
            PicDesignType.PIC_DESIGN_CHANGE_BG.value -> {
            }
            PicDesignType.PIC_DESIGN_OLD_COLOR.value -> {
                AnalyticsTracker.trackPageShow("老照片上色结果页")
            }
            PicDesignType.PIC_DESIGN_FILTER.value -> {
            }
            PicDesignType.PIC_DESIGN_DEFOG.value -> {
            }
        }
    }

    override fun initData() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, false)
        binding.apply {
            // The back click handler finishes the activity and returns true.
            titleBar.setBackModel(1)
            titleBar.setStatusBarHeight(true)
            titleBar.title = "处理完成"
            titleBar.setTitleColor(Color.WHITE)
            titleBar.setOnBackClickListener(this@ResultActivity){
                finish()
                return@setOnBackClickListener true
            }
        }

        val imagePath = PicDesignLauncher.resultPath
        // With no result the image view stays empty, but the buttons are still wired.
        imagePath?.let { showBitmap(it) }

        setupButtons(imagePath)
    }

    private fun setupButtons(imagePath: String?) {
        binding.apply {

                // 保存按钮点击
            binding.tvPreview.setOnClickListener {
                // Clicks are blocked for 1000 ms to stop double saves. Clicking is re-enabled
                // after that time whether or not the save has finished.
                binding.tvPreview.isClickable = false
                var bitmap: Bitmap? = null
                try {
                    val drawable = binding.imgComplete.drawable
                    // An empty view or a non-bitmap drawable makes this cast throw, which is
                    // caught and treated like a null bitmap.
                    bitmap = (drawable as BitmapDrawable).bitmap
                } catch (e: Exception) {
                    // 取不到图片时按保存失败处理
                }
                if (bitmap == null) {
                    ToastHelper.showToast("保存失败")
                } else {
                    ImageSaver.saveBitmapAsync(
                        bitmap = bitmap,
                        success = { message -> runOnUiThread { ToastHelper.showToast(message) } },
                        error = { error -> runOnUiThread { ToastHelper.showToast(error) } }
                    )
                }
                binding.tvPreview.postDelayed({
                    binding.tvPreview.isClickable = true
                }, 1000)


            }

                // 下一张按钮点击
            binding.tvComplete.setOnClickListener {
                binding.tvComplete.isClickable = false
                // Starting the camera before finish() makes the camera screen replace this one for
                // the next shot.
                CameraActivity.startActivity()
                finish()
                binding.tvComplete.postDelayed({
                    binding.tvComplete.isClickable = true
                }, 1000)
            }
        }

    }

    private fun showBitmap(imagePath: String) {
        // The value stored as the result path holds Base64 image data, not a file path.
        val bitmap = ImageBase64Codec.decodeBase64(imagePath)
        binding.imgComplete.setImageBitmap(bitmap)
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(ResultActivity::class.java)
        }
    }
}
