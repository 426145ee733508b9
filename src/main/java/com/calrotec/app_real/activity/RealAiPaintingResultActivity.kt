/*
 * Shows the painting whose URL, description and style launch put into the intent extras, loading
 * the image with Coil. Both bottom buttons only close the screen, and save writes the loaded
 * bitmap to storage.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.binding.RealAiPaintingResultBinding
import app.preview.ImageSaver
import app.preview.ToastHelper
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calrotec.common.ui.base.BaseActivity

/** The painting of an AI painting task, with its description and style; it can be saved. */
class RealAiPaintingResultActivity : BaseActivity() {
    private val binding by lazy { RealAiPaintingResultBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initData() {
        binding.topTitleBar.setTitle("AI作画")
        binding.topTitleBar.setOnBackClickListener(this) {
            finish()
            true
        }
        binding.tvKeyword.text = intent.getStringExtra("text")
        binding.tvStyle.text = intent.getStringExtra("style")
        // The progress view hides on either outcome; a failed load also shows the error view and
        // leaves the image empty.
        binding.ivPreView.load(intent.getStringExtra("url")) {
            listener(onSuccess = { _, _ -> binding.llProContainer.visibility = View.GONE },
                onError = { _, _ -> binding.llProContainer.visibility = View.GONE; binding.llErrorContainer.visibility = View.VISIBLE })
        }
        binding.tvReset.setOnClickListener { finish() }
        binding.tvNext.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            // Before the image has loaded, or after a failed load, the drawable is not a
            // BitmapDrawable, so only a failure toast appears.
            val bitmap = (binding.ivPreView.drawable as? BitmapDrawable)?.bitmap ?: return@setOnClickListener ToastHelper.showToast("保存失败")
            // The toasts go through runOnUiThread so they show on the main thread, whichever
            // thread the save reports from.
            ImageSaver.saveBitmapAsync(bitmap,
                success = { message -> runOnUiThread { ToastHelper.showToast(message) } },
                error = { error -> runOnUiThread { ToastHelper.showToast(error) } })
        }
    }

    override fun initView() {
    }

    companion object {
        fun launch(url: String, text: String, style: String) {
            val intent = Intent(Utils.getApp(), RealAiPaintingResultActivity::class.java)
            intent.putExtra("url", url).putExtra("text", text).putExtra("style", style)
            ActivityUtils.startActivity(intent)
        }
    }
}
