/*
 * Shows FilterSource's template ids in a two-column grid under a title bar, logs a page view in
 * initView, and is opened through start with no extras.
 */
package com.calrotec.app_real.activity

import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImageResAdapter4RealHeadCutout
import app.analytics.AnalyticsTracker
import app.binding.TempleListBinding
import app.data.FilterSource
import com.blankj.utilcode.util.ActivityUtils
import com.calrotec.common.ui.base.BaseActivity

/** Background templates of the real UI: a tap opens the template's detail. */
class RealTempleListActivity : BaseActivity() {
    /**
     * The first read inflates the layout and makes it the content view; initData is the only
     * method here that reads binding.
     */
    private val binding by lazy { TempleListBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initData() {
        binding.topTitleBar.setTitle("替换背景")
        binding.topTitleBar.setOnBackClickListener(this) {
            finish()
            // Returning true keeps the title bar from finishing the activity a second time, since
            // finish was already called just above.
            true
        }
        val adapter = ImageResAdapter4RealHeadCutout()
        adapter.setData(FilterSource.getTempleIds())
        // Only the tapped position goes to the detail screen, not the template id held at that
        // position.
        adapter.setOnItemClickListener { _, position -> RealSingleTempleActivity.start(position) }
        binding.templeList.layoutManager = GridLayoutManager(this, 2)
        binding.templeList.adapter = adapter
    }

    override fun initView() {
        AnalyticsTracker.trackPageShow("模板列表页")
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(RealTempleListActivity::class.java)
        }
    }
}
