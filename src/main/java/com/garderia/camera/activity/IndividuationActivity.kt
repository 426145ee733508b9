/*
 * Lets the user toggle one stored boolean, "individuation", in ConfigManager. On entry and after
 * each tap, it shows an image popup anchored to imageView that uses the open or close mipmap to
 * match the current stored value. The binding is created lazily, and its first access sets the
 * content view; here that access happens in initData.
 */
package com.garderia.camera.activity

import android.view.LayoutInflater
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.garderia.camera.R
import com.garderia.camera.databinding.ActivityIndividuationBinding
import image.ImagePopupBuilder
import popup.PopupHelper
import app.preview.ConfigManager

/**
 * 个性化设置页面
 * 提供个性化偏好设置功能
 */


class IndividuationActivity : BaseActivity() {
    companion object {
        fun startActivity() {
            ActivityUtils.startActivity(IndividuationActivity::class.java)
        }
    }
    // 通过反射创建视图绑定，并设置为页面内容视图
    private val binding: ActivityIndividuationBinding by lazy {
        // The binding comes from a static "inflate" method looked up by name, and its first access
        // sets the content view.
        val inflated = ActivityIndividuationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityIndividuationBinding
        // The content view is set on the first access to binding, which happens when initData
        // runs.
        setContentView(inflated.root)
        inflated
    }


    override fun initView() {

    }

    override fun initData() {
        binding.titleBar.setTitle(resources.getString(R.string.individuation_title))
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setHeadBackgroundMode(3)

        // The initial popup shows the open image when the stored value is true and the close image
        // otherwise; a missing key gives whatever default getBoolean returns.
        if (ConfigManager.getInstance().getBoolean("individuation")) PopupHelper.getInstance(binding.imageView.context).show(ImagePopupBuilder.Builder(binding.imageView.context).setLayoutRes(R.mipmap.mine_button_open).setAnchor(binding.imageView).build())
        else PopupHelper.getInstance(binding.imageView.context).show(ImagePopupBuilder.Builder(binding.imageView.context).setLayoutRes(R.mipmap.mine_button_close).setAnchor(binding.imageView).build())
        binding.imageView.setOnClickListener {
            val checked = ConfigManager.getInstance().getBoolean("individuation")
            // Writes the inverse of the value just read. For example, a stored false becomes true,
            // and because checked is still false, the branch below shows the open image for the
            // new state.
            ConfigManager.getInstance().putBoolean("individuation",!checked)
            if (!checked) PopupHelper.getInstance(binding.imageView.context).show(ImagePopupBuilder.Builder(binding.imageView.context).setLayoutRes(R.mipmap.mine_button_open).setAnchor(binding.imageView).build())
            else PopupHelper.getInstance(binding.imageView.context).show(ImagePopupBuilder.Builder(binding.imageView.context).setLayoutRes(R.mipmap.mine_button_close).setAnchor(binding.imageView).build())
        }
    }


}
