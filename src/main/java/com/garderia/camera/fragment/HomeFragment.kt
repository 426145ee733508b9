/*
 * Home screen that turns taps on image views into navigation to other screens. initViews attaches
 * click listeners that call the handler methods. The old-colour, filter and defog handlers first
 * store a design type in PicDesignLauncher and only then open CameraActivity. The template and
 * settings handlers open their screens directly. loadData does nothing.
 */
package com.garderia.camera.fragment

import android.view.View
import app.base.LoadingFragment
import com.garderia.camera.R
import com.garderia.camera.activity.CameraActivity
import com.garderia.camera.activity.SettingActivity
import com.garderia.camera.activity.TemplateListActivity
import com.garderia.camera.databinding.FragmentHomeBinding
import delegate.viewBinding
import launcher.PicDesignLauncher
import design.PicDesignType

/**
 * 首页
 */
class HomeFragment : LoadingFragment(R.layout.fragment_home) {

    private val binding by viewBinding(FragmentHomeBinding::bind)


    fun openSettings(view: View) {
        SettingActivity.start()
    }

    fun onOldColorClick(view: View) {
        // The type has to be set before the camera starts, so the camera can read which mode it
        // was opened for.
        PicDesignLauncher.setPicDesignType(PicDesignType.PIC_DESIGN_OLD_COLOR.value)
        CameraActivity.startActivity()
    }

    fun onFilterClick(view: View) {
        PicDesignLauncher.setPicDesignType(PicDesignType.PIC_DESIGN_FILTER.value)
        CameraActivity.startActivity()
    }

    fun onTemplateClick(view: View) {
        TemplateListActivity.start()
    }

    fun onDefogClick(view: View) {
        PicDesignLauncher.setPicDesignType(PicDesignType.PIC_DESIGN_DEFOG.value)
        CameraActivity.startActivity()
    }

    /**
     * The top image gets no listener here, so tapping it does nothing.
     */
    override fun initViews() {
        // Listeners are set on the bound views, so this only works once the fragment's view
        // exists.
        binding.oldColorImage.setOnClickListener { onOldColorClick(it) }
        binding.filterImage.setOnClickListener { onFilterClick(it) }
        binding.defogImage.setOnClickListener { onDefogClick(it) }
        binding.templateImage.setOnClickListener { onTemplateClick(it) }
        binding.settingImage.setOnClickListener { openSettings(it) }
    }

    /**
     * The screen loads nothing on its own; every action starts from a tap.
     */
    override fun loadData() {
    }
}
