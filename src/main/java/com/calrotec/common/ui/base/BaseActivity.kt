/*
 * Gives screens a shared base: onCreate sets up a transparent status bar, runs initBeforeLayout,
 * initData and initView in that order, then registers the activity and overlays an ad-flag toggle.
 * showLoading and dismissLoading share one lazily built LoadingDialog and post their work to the
 * UI thread, so callers on any thread can use them.
 */
package com.calrotec.common.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.calrotec.common.CommonApplication
import com.calrotec.common.R
import app.ui.binding.ItemVersionTipsBinding
import dialog.LoadingDialog
import util.ActivityRegistry
import app.preview.AppSettings
import app.preview.ConfigManager
import app.preview.DebugLog
import app.preview.DensityUtil
import app.preview.StatusBarHelper

abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: FragmentActivity

    private var loadingDialog: LoadingDialog? = null

    /**
     * Reuses the cached dialog and returns early if it is already showing; any exception clears
     * the reference so the next call builds a fresh dialog.
     */
    fun showLoading() {
        runOnUiThread {
            try {
                var dialog = loadingDialog
                if (dialog == null) {
                    dialog = LoadingDialog(this)
                    loadingDialog = dialog
                    dialog.window?.setDimAmount(0.0f)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                } else {
                    if (dialog.isShowing) {
                        return@runOnUiThread
                    }
                }
                dialog.show()
            } catch (e: Exception) {
                loadingDialog = null
                DebugLog.logError(e.message)
            }
        }
    }

    fun dismissLoading() {
        runOnUiThread {
            val dialog = loadingDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            // Dropping the reference makes the next showLoading create a new dialog instead of
            // reshowing this one.
            loadingDialog = null
        }
    }

    abstract fun initView()
    fun initBeforeLayout() {

    }

    abstract fun initData()
    open fun getClassName(): String {
        return try {
            this.javaClass.name
        } catch (e: Exception) {
            "BaseActivity"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        StatusBarHelper.setTransparent(this)

        StatusBarHelper.setLightStatusBar(this, true)
        mContext = this
        initBeforeLayout()
        initData()
        initView()
        ActivityRegistry.register(this)
        DebugLog.logError(getClassName())
        // The flag is rewritten as true on every creation, so addAdSwitchView reads back this
        // value as its starting state.
        ConfigManager.store.putBoolean("private_is_open_ad", true)

        addAdSwitchView()
    }

    /**
     * Skips the toggle only for the yunnuo channel with ads disabled; otherwise the view is pinned
     * top-start, 100 dp down, above the content.
     */
    fun addAdSwitchView() {
        // 不显示广告
        if (AppSettings.getAppConfig().channel == "yunnuo" && !AppSettings.getAppConfig().isShowAd) {
            return
        }
        val binding = ItemVersionTipsBinding.inflate(LayoutInflater.from(this), null, false)
        val default = ConfigManager.store.getBoolean("private_is_open_ad")
        var isOpen = default
        binding.tvState.text = getString(R.string.private_is_open_ad, (if (default) "开" else "关"))

        binding.contentLayout.setOnClickListener {
            // The listener captures isOpen, so each tap flips it, stores it and relabels the
            // toggle, keeping the label and the stored flag in step.
            isOpen = !isOpen

            ConfigManager.store.putBoolean("private_is_open_ad", isOpen)
            binding.tvState.text = getString(
                R.string.private_is_open_ad, (if (isOpen) "开" else "关")
            )
        }

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START
        )
        // 设置布局边框
        lp.topMargin = DensityUtil.dpToPx(CommonApplication.context, 100f)

        addContentView(binding.root, lp)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        ActivityRegistry.unregister(this)
    }
}
