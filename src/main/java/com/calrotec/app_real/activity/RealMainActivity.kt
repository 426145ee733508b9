package com.calrotec.app_real.activity

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.appstate.AppStateViewModel
import app.binding.RealMainBinding
import app.photofilter.MineViewModel
import app.preview.ConfigManager
import appstate.AppViewModels
import com.blankj.utilcode.util.ActivityUtils
import com.calrotec.app_real.R
import com.calrotec.app_real.model.event.RefreshMineEvent
import com.calrotec.app_real.model.event.RefreshUserInfoEvent
import com.calrotec.common.model.UserInfoModel
import com.calrotec.common.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers

/** Main screen of attributed users: the home and mine tabs under a bottom navigation bar. */
class RealMainActivity : BaseActivity() {

    /**
     * Unlike the other screens, this binding does not set the content view; initData does it.
     */
    private val binding by lazy { RealMainBinding.inflate(layoutInflater) }
    private val userViewModel by viewModels<MineViewModel>()

    override fun initData() {
        // Must come before the lookup, because the nav host fragment exists only once the layout
        // is set.
        setContentView(binding.root)
        // Bottom items select the nav graph's destinations of the same ids
        val navHost = supportFragmentManager.findFragmentById(R.id.real_nav_host_fragment) as NavHostFragment
        binding.bottomNav.setupWithNavController(navHost.navController)
    }

    override fun initView() {
        // A screen that may have changed the VIP state asks for the user again; the Mine tab then shows it
        val appState = AppViewModels.getViewModel(AppStateViewModel::class.java)
        // Not sticky: only events posted while this screen is at least STARTED are handled.
        appState.observeEvent<RefreshUserInfoEvent>(this, Lifecycle.State.STARTED, Dispatchers.Main.immediate, sticky = false) {
            // With no stored user there is no id to query, so nothing is asked.
            ConfigManager.get().getObject("user_info", UserInfoModel::class.java)?.let { userViewModel.queryUserInfo(it.userId) }
        }
        userViewModel.userInfo.observe(this) { info ->
            if (info.succ) {
                ConfigManager.get().putObject("user_info", info.data)
                // Only "1" counts as VIP; any other value clears the flag.
                ConfigManager.get().putBoolean("is_vip", "1" == info.data.isMember)
                // Posted after storing, so the Mine tab reads the new user and VIP state.
                appState.postEvent(RefreshMineEvent::class.java.name, RefreshMineEvent(true), 0)
            }
        }
    }

    companion object {
        fun launch() {
            ActivityUtils.startActivity(RealMainActivity::class.java)
        }
    }
}
