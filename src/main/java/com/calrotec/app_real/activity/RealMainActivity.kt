package com.calrotec.app_real.activity

import app.binding.RealMainBinding
import com.blankj.utilcode.util.ActivityUtils
import com.calrotec.common.ui.base.BaseActivity

/** Main screen of attributed users: the home and mine tabs under a bottom navigation bar. */
class RealMainActivity : BaseActivity() {

    private val binding by lazy { RealMainBinding.inflate(layoutInflater) }

    override fun initData() {
        setContentView(binding.root)
    }

    override fun initView() {
    }

    companion object {
        fun launch() {
            ActivityUtils.startActivity(RealMainActivity::class.java)
        }
    }
}
