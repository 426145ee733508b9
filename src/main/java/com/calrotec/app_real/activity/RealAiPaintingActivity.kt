/*
 * Turns a description and one of four styles into an AI painting. startPaint checks the input,
 * shows loading and asks the view model for a task. The inherited countdown restarts on each
 * taskProgress value. The wait ends at whichever comes first: a finished result with an image URL
 * opens the result screen, an error shows a toast, or the countdown running out shows a timeout
 * toast. text and style keep what startPaint sent, so the result screen receives them.
 */
package com.calrotec.app_real.activity

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PaintingStyleAdapter
import app.binding.AiPaintingBinding
import app.preview.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.calrotec.app_real.R
import com.calrotec.app_real.model.AiPaintingStyleModel

/**
 * AI painting: a description and a style make a painting task on the server; the task is polled
 * every 3 s for up to 60 s, and its image opens on the result screen.
 */
class RealAiPaintingActivity : RealAIPaintingTimerManage() {
    /**
     * Inflated and set as the content view on first read, which happens in initData.
     */
    private val binding by lazy { AiPaintingBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val adapter = PaintingStyleAdapter()
    private var text = ""
    private var style = ""

    override fun initData() {
        binding.topTitleBar.setTitle("AI作画")
        binding.topTitleBar.setOnBackClickListener(this) {
            finish()
            true
        }
        adapter.setData(listOf(AiPaintingStyleModel(R.mipmap.real_style_1, "油画"), AiPaintingStyleModel(R.mipmap.real_style_2, "水彩"),
            AiPaintingStyleModel(R.mipmap.real_style_3, "卡通"), AiPaintingStyleModel(R.mipmap.real_style_4, "二次元")))
        binding.styleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.styleList.adapter = adapter
        // Shows the typed length against 100, next to the clear label; a null Editable counts as
        // 0.
        binding.inputEdit.doAfterTextChanged { binding.numAndClearText.text = "${it?.length ?: 0}/100 清空" }
        binding.numAndClearText.setOnClickListener { binding.inputEdit.setText("") }
        binding.startPaintText.setOnClickListener { startPaint() }
        viewModel.taskProgress.observe(this) { restartCountDown(it) }
        viewModel.vilgAiResult.observe(this) {
            val url = it.data.imgUrls.firstOrNull()?.image
            // Results with another status or without an image URL are ignored, so the wait goes on
            // until a later result, an error or the countdown ends it.
            if (it.data.status == 1 && url != null) {
                cancelCountDown()
                dismissLoading()
                RealAiPaintingResultActivity.launch(url, text, style)
            }
        }
        viewModel.errorMessage.observe(this) {
            cancelCountDown()
            dismissLoading()
            ToastHelper.showToast(it)
        }
    }

    override fun initView() {
    }

    private fun startPaint() {
        text = binding.inputEdit.text.toString().trim()
        // getOrNull turns a selected position outside the four styles into null, so the user is
        // asked for a style instead of the lookup throwing.
        val selected = adapter.styles.getOrNull(adapter.selectedPosition)
        when {
            text.isEmpty() -> ToastHelper.showToast("请输入画面描述")
            selected == null -> ToastHelper.showToast("请选择风格")
            else -> {
                style = selected.label
                showLoading()
                viewModel.requestVilgAiTask(text, style)
            }
        }
    }

    override fun onCountDownFinished() {
        dismissLoading()
        ToastHelper.showToast("生成超时，请重试")
    }

    override fun onDestroy() {
        // Cancelling here keeps onCountDownFinished from touching the screen after it is gone.
        super.onDestroy()
        cancelCountDown()
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(RealAiPaintingActivity::class.java)
        }
    }
}
