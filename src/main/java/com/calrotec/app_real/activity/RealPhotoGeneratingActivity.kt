/*
 * Shows a loading animation while a photo is turned into a background-change or cartoon-face
 * result, then opens RealResultActivity and closes itself. initData reads the extras written by
 * Launcher.launch, starts the animation, builds a RewardAdManager and subscribes to the
 * TransitionViewModel results. initView checks the type and calls startRewardFlow, which logs an
 * analytics event. For non-VIP users the view model task runs only after the reward ad closes or
 * fails, while VIP users get it at once. Every result or error observer ends by finishing the
 * activity.
 */
package com.calrotec.app_real.activity

import app.ad.callback.AdCloseListener
import app.util.AdIdProvider
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.viewModels
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import app.binding.PictureWaitingBinding
import app.ads.RewardAdManager
import app.preview.ConfigManager
import app.preview.ImageBase64Codec
import app.preview.ToastHelper
import app.photofilter.TransitionViewModel

class RealPhotoGeneratingActivity : BaseActivity() {

    private var rewardAdManager: RewardAdManager? = null
    private val binding by lazy {
        PictureWaitingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel by viewModels<TransitionViewModel>()

    // 3: background change, 4: cartoon face
    private var enterType: Int = 3
    private var filePath: String? = ""
    private var templateUrl: String? = ""

    private fun showResult(bitmap: Bitmap) {
        RealResultActivity.launch(bitmap, enterType)
        finish()
    }

    /**
     * If decodeBase64 yields null, no result screen opens, but the activity still finishes and the
     * user returns to the previous screen.
     */
    private fun showResultFromBase64(image: String) {
        ImageBase64Codec.decodeBase64(image)?.let { bitmap ->
            RealResultActivity.launch(bitmap, enterType)
        }
        finish()
    }

    private var lastEnterType = -1
    private var startTime = System.currentTimeMillis()

    override fun initView() {
        // Only types 3 and 4 go on; any other enterType returns early, so no ad or task starts and
        // the animation keeps playing.
        val enterTypeParam = when (enterType) {
            3 -> 3
            4 -> 4
            else -> return
        }
        val rewardId = AdIdProvider.rewardId()
        val rewardName = AdIdProvider.rewardName()
        startRewardFlow(rewardId, rewardName, enterTypeParam)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.loadingAnimation.cancelAnimation()
        rewardAdManager?.destroy()
    }

    private fun startRewardFlow(adUnitId: String, rewardName: String, type: Int) {
        startTime = System.currentTimeMillis()
        when (type) {
            3 -> {
                // Keeps the text after the first slash, e.g. "bg/sea.png" gives "sea.png"; with no
                // slash indexOf returns -1, so the whole string is kept.
                val suffix = templateUrl?.let { it.substring(it.indexOf("/") + 1) }
                AnalyticsTracker.trackBackgroundChange("\u66ff\u6362\u80cc\u666f\u7167\u7247\u751f\u6210\u9875", suffix)
            }

            4 -> {
                AnalyticsTracker.trackCartoonFace("\u6f2b\u753b\u8138\u7167\u7247\u751f\u6210\u9875")
            }
        }
        lastEnterType = type
        // The "is_vip" config flag decides whether the reward ad must come before the task.
        if (ConfigManager.getInstance().getBoolean("is_vip").not()) {
            val oaIdOrImei = ConfigManager.getInstance().getString("oaIdOrImei")
            var manager = rewardAdManager
            if (manager == null) {
                initRewardAdManager()
                manager = rewardAdManager ?: return
            }
            manager.start(oaIdOrImei, adUnitId, rewardName, 1)
        } else {
            // The VIP path skips the ad and passes the same file, type and template straight to
            // the view model.
            viewModel.dispatchTaskType(filePath!!, type, templateUrl)
        }
    }

    private fun observeViewModel() {
        // A toast shows the error, and finish leaves the loading screen.
        viewModel.errorMessage.observe(this) {
            ToastHelper.showToast(it)
            finish()
        }
        viewModel.commonResult.observe(this) {
            showResultFromBase64(it.image)
        }
        viewModel.cartoonFaceResult.observe(this) {
            showResultFromBase64(it.image!!)
        }
        viewModel.changeBgBitmap.observe(this) { bitmap -> showResult(bitmap) }
    }

    override fun initData() {
        enterType = intent.getIntExtra("enterType", 3)
        filePath = intent.getStringExtra("filePath")
        templateUrl = intent.getStringExtra("templateUrl")
        binding.loadingAnimation.playAnimation()
        initRewardAdManager()
        observeViewModel()
    }

    private fun initRewardAdManager() {
        rewardAdManager = RewardAdManager(
            this,
            true,
            object : AdCloseListener {
                // Both a closed and a failed ad dispatch the task, so processing goes on either
                // way. The listener reads the enterType field, not the type passed to
                // startRewardFlow.
                override fun onAdClose() {
                    viewModel.dispatchTaskType(filePath!!, enterType, templateUrl)
                }

                override fun onAdShow() {}
                override fun onAdFailed() {
                    viewModel.dispatchTaskType(filePath!!, enterType, templateUrl)
                }
            }
        )
    }

    companion object Launcher {
        fun launch(
            filePath: String,
            enterType: Int,
            templateUrl: String? = null,
        ) {
            val context = Utils.getApp()
            val intent = Intent(context, RealPhotoGeneratingActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("enterType", enterType)
            // A null templateUrl is written as an empty string, so the value read back in initData
            // is never null when started through launch.
            intent.putExtra("templateUrl", templateUrl.orEmpty())
            ActivityUtils.startActivity(intent)
        }
    }
}
