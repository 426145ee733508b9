/*
 * Application subclass that sets up shared app state and CameraX. attachBaseContext installs
 * multidex and attaches ConfigManager and AppContext before onCreate runs. onCreate then publishes
 * this object through the companion's context and instance fields, initialises Utils and builds
 * appConfig. Reading context or instance before onCreate throws, because both use
 * Delegates.notNull.
 */
package com.calrotec.common

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex
import config.AppConfig
import config.AppConfigBuilder
import config.LogConfig
import app.preview.ConfigManager
import appstate.AppContext
import com.blankj.utilcode.util.Utils
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

open class CommonApplication : Application(), CameraXConfig.Provider {

    companion object {
        private const val TAG = "CommonApplication"
        /**
         * Can be set only inside this class, and is set once in onCreate.
         */
        var context : Context by Delegates.notNull()
            private set

        /**
         * Unlike context, this has a public setter; it is assigned in onCreate.
         */
        var instance : CommonApplication by Delegates.notNull()
    }

    lateinit var appConfig: AppConfig


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        //分包
        MultiDex.install(this)
        ConfigManager.instance.attach(this)
        AppContext.init(this)
    }

    override fun getCameraXConfig(): CameraXConfig {
        // CameraX runs its camera work on the IO dispatcher's executor and logs only errors.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setCameraExecutor(Dispatchers.IO.asExecutor())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        instance = this
        Utils.init(this)
        initAppConfig()
    }

    fun initAppConfig() {
        val builder = AppConfigBuilder()
        // appConfig refers to the builder itself, so the chained calls below configure the stored
        // object: debug off, logging off and channel "release".
        appConfig = builder
        builder
            .isDebug(false)
            .logConfig(LogConfig(false)) //日志配置
            .channel("release") //渠道
    }
}
