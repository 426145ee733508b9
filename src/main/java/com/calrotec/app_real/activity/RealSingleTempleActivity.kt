/*
 * Shows one template's preview image, chosen by a position passed in the launching intent, with a
 * back button and a button that opens the camera with the matching full-size image. initPage looks
 * up both images by that position in FilterSource, shows a loading state and loads the preview
 * through Coil, and each way the request can end dismisses that state. onResume reports part of
 * the image path, so it depends on imageUrl having been set by initPage.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import app.analytics.AnalyticsTracker
import app.binding.TempleSingleBinding
import app.data.FilterSource
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.preview.DebugLog
import app.preview.ImageLoaderProvider
import app.preview.StatusBarHelper
import com.calrotec.common.R
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class RealSingleTempleActivity : BaseActivity() {
    private val binding by lazy {
        TempleSingleBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    //模板图片地址
    private lateinit var imageUrl: String
    companion object {
        /**
         * The position is the only extra; it indexes both FilterSource lists, so it must be in
         * range for each.
         */
        fun start(position: Int) {
            val intent = Intent(Utils.getApp(), RealSingleTempleActivity::class.java)
            intent.putExtra("position", position)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initData() {
        StatusBarHelper.setLightStatusBar(this, false)
        val position = intent.getIntExtra("position", 0)
        initPage(position)
    }

    override fun initView() {
    }

    private fun initPage(position: Int) {
        binding.backIcon.setOnClickListener {
            finish()
        }
        binding.sameLayout.setOnClickListener {
            // The full image is looked up when clicked, using the position captured by this call
            // of initPage.
            val image = FilterSource.getFullImages()[position]
            RealCameraActivity.open(3, image)
        }
        showLoading()
        // imageUrl is lateinit, so reading it in onResume before this assignment throws.
        imageUrl = FilterSource.getPreviewImages()[position]
        val imageLoader = ImageLoaderProvider.createImageLoader(this)
        imageLoader.enqueue(ImageRequest.Builder(binding.image.context)
            .data(imageUrl)
            .crossfade(true)
            .placeholder(R.mipmap.mine_logo)
            .target(binding.image)
            .listener(object : ImageRequest.Listener{
                override fun onStart(request: ImageRequest) {
                }

                // Success, cancel and error each dismiss the loading state; onStart leaves it
                // shown.
                override fun onSuccess(request: ImageRequest, resource: SuccessResult) {
                    dismissLoading()
                }

                override fun onCancel(request: ImageRequest) {
                    dismissLoading()
                }

                override fun onError(request: ImageRequest, error: ErrorResult) {
                    DebugLog.logError(error.toString())
                    dismissLoading()
                }
            }).build())

    }

    /**
     * A reused instance reloads with the new position; a missing extra falls back to position 0.
     * Listeners are set again and replace the earlier ones.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initPage(intent.getIntExtra("position", 0))
    }

    override fun onResume() {
        super.onResume()
        // Everything up to and including the first slash is dropped: "a/b.jpg" gives "b.jpg", and
        // a string without a slash stays whole because indexOf returns -1 and the start becomes 0.
        AnalyticsTracker.trackBackgroundChange(
            "模板详情页",
            imageUrl.substring(imageUrl.indexOf("/") + 1)
        )
    }
}
