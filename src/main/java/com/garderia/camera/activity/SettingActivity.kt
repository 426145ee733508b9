/*
 * Hosts SettingFragment in the R.id.root container of a plain FragmentActivity, with a static
 * start() helper that opens the screen.
 */
package com.garderia.camera.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.garderia.camera.R
import fragment.SettingFragment

/**
 * 设置页面
 * - 使用SettingFragment显示设置选项
 */
class SettingActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nature_setting)

        // After recreation the saved state already holds the fragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // Only one SettingFragment is ever added, because the saved-state check above skips
            // this on recreation.
            add(R.id.root, SettingFragment())
            commit()
        }
    }


    companion object {
        fun start() {
            ActivityUtils.startActivity(SettingActivity::class.java)
        }
    }
}
