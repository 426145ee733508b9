/*
 * Shows a generated bitmap that launch hands over in memory, with save and a full-screen view on
 * tap. For the background type 3 it also shows a row of templates that open the single-template
 * screen, plus a link to the full list. enterType picks both the title and whether the templates
 * show.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ImageResAdapter4RealHeadCutout
import app.binding.RealResultBinding
import app.data.FilterSource
import app.media.BitmapHolder
import app.preview.ImageSaver
import app.preview.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calrotec.common.ui.base.BaseActivity

/**
 * Result of a background change (3) or cartoon face (4): the generated image, saved on tap of save,
 * shown full screen on tap of the image; after a background change, more templates to try.
 */
class RealResultActivity : BaseActivity() {
    private val binding by lazy { RealResultBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private lateinit var bitmap: Bitmap

    override fun initData() {
        // The bitmap travels inside a BitmapHolder binder rather than as parcelled bytes. The
        // screen must be started through launch, or the cast fails on a missing binder.
        bitmap = (intent.extras?.getBinder("imgBitmap") as BitmapHolder).bitmap
        // A missing type counts as 3, the background change.
        val enterType = intent.getIntExtra("enterType", 3)
        binding.topTitleBar.setTitle(if (enterType == 3) "替换背景" else "漫画脸")
        binding.topTitleBar.setOnBackClickListener(this) {
            finish()
            true
        }
        binding.previewImage.setImageBitmap(bitmap)
        binding.previewImage.setOnClickListener { RealBigImageActivity.launch(bitmap) }
        // Save is blocked for a second against repeated taps; the toasts are posted back with
        // runOnUiThread.
        binding.saveView.setOnClickListener {
            binding.saveView.isClickable = false
            ImageSaver.saveBitmapAsync(bitmap,
                success = { message -> runOnUiThread { ToastHelper.showToast(message) } },
                error = { error -> runOnUiThread { ToastHelper.showToast(error) } })
            binding.saveView.postDelayed({ binding.saveView.isClickable = true }, 1000)
        }
        if (enterType == 3) {
            val adapter = ImageResAdapter4RealHeadCutout()
            adapter.setData(FilterSource.getTempleIds())
            // position is the index into the template ids and is passed on to the single-template
            // screen.
            adapter.setOnItemClickListener { _, position -> RealSingleTempleActivity.start(position) }
            binding.templeLayout.templeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.templeLayout.templeList.adapter = adapter
            binding.templeLayout.moreText.setOnClickListener { RealTempleListActivity.start() }
        } else {
            // Any other type, such as the cartoon face, hides the whole template section.
            binding.templeLayout.root.visibility = View.GONE
        }
    }

    override fun initView() {
    }

    companion object {
        fun launch(bitmap: Bitmap, enterType: Int) {
            val intent = Intent(Utils.getApp(), RealResultActivity::class.java)
            intent.putExtras(Bundle().apply { putBinder("imgBitmap", BitmapHolder(bitmap)) })
            intent.putExtra("enterType", enterType)
            ActivityUtils.startActivity(intent)
        }
    }
}
