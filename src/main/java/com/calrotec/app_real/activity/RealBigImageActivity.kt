/*
 * Shows one bitmap full screen. launch() wraps the bitmap in a BitmapHolder binder inside the
 * Intent's extras. initData takes the binder back out, casts it and shows the bitmap in photoView,
 * and the back button closes the screen.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import app.binding.ActivityRealBigImageBinding
import app.media.BitmapHolder

class RealBigImageActivity : BaseActivity() {
    private var bitmap: Bitmap? = null
    /**
     * Inflating also sets the content view, so the first access to binding in initData attaches
     * the layout.
     */
    private val binding: ActivityRealBigImageBinding by lazy {
        ActivityRealBigImageBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    override fun initView() {

    }

    /**
     * If the binder extra is missing, binder is null and the cast throws, so this screen must be
     * opened through launch().
     */
    override fun initData() {
        // 从Intent中获取Bundle
        val extras = intent.extras
        // 从Bundle中获取Binder
        val binder = extras?.getBinder("imgBitmap")
        // 将Binder强制转换为BitmapHolder
        val bitmapHolder = binder as BitmapHolder
        // 从BitmapHolder中获取Bitmap
        bitmap = bitmapHolder.bitmap
        binding.photoView.setImageBitmap(bitmap)
        binding.backButton.setOnClickListener { finish() }
    }

    companion object Launcher {
        /**
         * 启动 RealBigImageActivity
         * @param bitmap 图片位图
         */
        fun launch(bitmap: Bitmap) {
            val intent = Intent(Utils.getApp(), RealBigImageActivity::class.java)
            val bundle = Bundle().apply {
                // This is stored under the key that initData reads back.
                putBinder("imgBitmap", BitmapHolder(bitmap))
            }
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }
}
