/*
 * Sets up the application process: it configures a shared SDK config builder, publishes itself
 * through a static accessor, loads a native library and registers a process-wide lifecycle
 * observer. The observer counts each return of the app to the foreground and records when it goes
 * to the background. When the app comes back after at least 15 seconds away, it opens
 * SplashActivity over the current top screen. The start check relies on lastStopTime, which only
 * onStop writes.
 */
package com.garderia.camera

import android.app.Application
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.calrotec.common.CommonApplication
import com.blankj.utilcode.util.ActivityUtils
import com.garderia.camera.activity.SplashActivity
import config.AppConfigBuilder
import config.PrivacyOption
import app.preview.ConfigManager

class MainApplication : CommonApplication() {
    val TAG2 = "MainApplication"
    /**
     * Counts the foreground entries that get past the early return in onStart, not live
     * activities; the first entry brings it to 1, so the splash check cannot fire on that first
     * start.
     */
    var activityCount = 0
    var lastStopTime = 0L

    companion object {
        /**
         * Assigned only after super.onCreate and initCommonSdk have run, so a getContext call made
         * before that point throws UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
        fun getContext(): Application {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        initCommonSdk()
        instance = this
        System.loadLibrary("msaoaidsec")

        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }

    inner class ApplicationObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // When isGenuine is true and is_not_new_people is false, the method returns before
            // counting, so neither the counter nor the splash relaunch applies.
            if (ConfigManager.getInstance().getBoolean("isGenuine") && !ConfigManager.getInstance().getBoolean("is_not_new_people")) return
            activityCount++
            val t = System.currentTimeMillis() - lastStopTime
            // 在后台停留至少15秒后回到前台时重新打开开屏页
            if (activityCount > 1 && t >= 15 * 1000) {
                // Example: a stop at 100000 ms and a start at 116000 ms give t = 16000, which is
                // at least 15000, so the splash opens unless it is already the top activity.
                val topActivity = ActivityUtils.getTopActivity()
                topActivity?.let {
                    if (it !is SplashActivity) {
                        val intent = Intent(it, SplashActivity::class.java)
                        intent.putExtra("launch_type", 2)
                        // If a SplashActivity is already in the task, these flags clear the
                        // activities above it and reuse that instance instead of stacking a new
                        // one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        it.startActivity(intent)
                    }
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            lastStopTime = System.currentTimeMillis()
        }


    }

    /**
     * 初始化业务包公用SDK
     */
    private fun initCommonSdk() {
        val builder = AppConfigBuilder()
        appConfig = builder
        builder.setDebugMode(false)
                .setPrivacyOption(PrivacyOption(false))
                .setChannel("northwind")
                .setBuildType("release")
    }

}
