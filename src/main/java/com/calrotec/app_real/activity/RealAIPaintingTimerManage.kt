/*
 * Polls the view model for AI task data with the current step roughly every 3 seconds for up to 60
 * seconds, then calls the subclass's onCountDownFinished. restartCountDown stores a new step,
 * cancels any running timer and starts a fresh one.
 */
package com.calrotec.app_real.activity

import android.os.CountDownTimer
import androidx.activity.viewModels
import com.calrotec.common.ui.base.BaseActivity
import app.photofilter.TransitionViewModel

abstract class RealAIPaintingTimerManage : BaseActivity() {
    private var step = 0
    private var countDownTimer: CountDownTimer? = null
    private val totalMillis = 60000L
    private val tickIntervalMillis = 3000L
    abstract fun onCountDownFinished()
    fun startCountDown() {
        countDownTimer = object : CountDownTimer(totalMillis, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // This reads the field step on each tick, so the value stored by restartCountDown
                // is used from the new timer's first tick.
                viewModel.requestVilgAiTaskData(step)
            }

            override fun onFinish() {
                onCountDownFinished()
            }
        }.start()
    }
    fun restartCountDown(step: Int) {
        this.step = step
        // The running timer is cancelled first, so only one timer polls.
        cancelCountDown()
        startCountDown()
    }
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }
    val viewModel: TransitionViewModel by viewModels()
}
