/*
 * Hosts the main screen, where a bottom navigation bar drives a navigation host fragment. The
 * binding is built lazily, and its first access inflates the layout and sets it as the content
 * view. That is why setupNavigation reads binding before it looks up the host fragment. initView
 * runs a startup hook, and initData sets up the status bar before it wires navigation.
 */
package com.garderia.camera.activity

import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.garderia.camera.R
import com.garderia.camera.databinding.ActivityMainBinding
import helper.AppStartup
import app.preview.StatusBarHelper

class MainActivity : BaseActivity() {

    companion object Launcher {
        fun start() {
            ActivityUtils.startActivity(MainActivity::class.java)
        }
    }


    // 反射调用绑定类的静态方法创建绑定，并设为内容视图
    val binding: ActivityMainBinding by lazy {
        val inflate = ActivityMainBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMainBinding
        setContentView(inflate.root)
        return@lazy inflate
    }
    /**
     * Assigned only in setupNavigation; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navHostFragment: NavHostFragment

    override fun initView() {
        AppStartup.onMainInit()
    }

    override fun initData() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this,false)
        setupNavigation()
    }

    fun setupNavigation() {
        // If nothing has read binding yet, this access inflates the layout and sets it as the
        // content view, so the nav_host_fragment container exists before findFragmentById.
        val bottomNav = binding.bottomNavigation
        // 去掉图标着色和条目背景
        bottomNav.itemIconTintList = null
        bottomNav.itemBackground = null
        // 通过 supportFragmentManager 获取 NavHostFragment
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast above throws if that id holds no NavHostFragment.
        val navController = navHostFragment.navController
        // Tapping an item navigates to the destination whose id matches the menu item id, and the
        // highlighted item follows the controller's current destination.
        bottomNav.setupWithNavController(navController)

        // 设置图标大小
        binding.bottomNavigation.itemIconSize =
            resources.getDimensionPixelSize(R.dimen.dp_28)
    }

}
