/*
 * Runs a swipeable guide of preview pages that ends on a payment web page, and preloads native ads
 * while the user reads it. initView sets up the pager, its page callbacks and two buttons. The
 * skip button, the next button on the last page and a leftward drag on the last page all go
 * through openPayPage, which records the entrance, picks a payment URL and closes this screen.
 * dispatchTouchEvent keeps the finger's start x and its direction in touchStartX and isSwipeLeft,
 * and the pager's scroll callback reads that state to decide when a drag should end the guide.
 */
package com.calrotec.app_real.activity

import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VideoPreviewAdapter
import app.analytics.AnalyticsTracker
import app.binding.ProcessBinding
import app.data.PageProvider
import app.order.OrderEntrance
import app.preview.ConfigManager
import app.util.AdIdProvider
import app.preview.DensityUtil
import com.calrotec.app_real.R
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative

class RealProcessActivity : BaseActivity() {
    companion object {
        fun start() {
            ActivityUtils.startActivity(RealProcessActivity::class.java)
        }
    }

    //记录手指滑动的方向
    private var isSwipeLeft = false
    //手指接触到屏幕时候的坐标
    private var touchStartX = 0f
    //标识页面创建的时间
    private var createTime = System.currentTimeMillis()
    /**
     * The layout is inflated on first access, and that same access makes it the content view, so
     * the first use of binding decides when the layout is attached.
     */
    private val binding by lazy {
        ProcessBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * The entrance marker is written to ConfigManager before the payment page is launched;
     * isStrategyA picks between the two configured URLs, and finish removes this screen so back
     * does not return to the guide.
     */
    private fun openPayPage() {
        ConfigManager.get().put("tracker_order_entrance", OrderEntrance.NEW_PEOPLE_PROCESS.value)

        val payUrl = if ( ConfigManager.get().getBoolean("isStrategyA") ){
            ConfigManager.get().getString("isPayUrlA")
        }else{
            ConfigManager.get().getString("isPayUrlB")
        }
        PayWebViewActivity.launch(payUrl)
        finish()
    }
    override fun initData() {
    }

    override fun initView() {
        val pages = PageProvider.getPages()
        binding.viewPager.adapter = VideoPreviewAdapter(this, pages)
        binding.viewPager.orientation = RecyclerView.HORIZONTAL
        binding.viewPager.setCurrentItem(0, false)
        // Keeps one page on each side of the current one created.
        binding.viewPager.offscreenPageLimit = 1
        AnalyticsTracker.trackPageShow(resources.getString(R.string.new_process_activity_first))
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                //如果当前页为最后一页，且手指向左滑动，开始拖动时跳转支付页面
                if (binding.viewPager.currentItem == 2 && isSwipeLeft && state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    openPayPage()
                }
            }

            override fun onPageSelected(position: Int) {
                // Positions 0 and 1 keep the next label; any other position, such as 2, switches
                // the button to the done label and logs the third page's view.
                when (position) {
                    0 -> {
                        binding.tvNext.text = resources.getString(R.string.process_next)
                        AnalyticsTracker.trackPageShow(resources.getString(R.string.new_process_activity_first))
                    }
                    1 -> {
                        binding.tvNext.text = resources.getString(R.string.process_next)
                        AnalyticsTracker.trackPageShow(resources.getString(R.string.new_process_activity_second))
                    }
                    else -> {
                        binding.tvNext.text = resources.getString(R.string.process_done)
                        AnalyticsTracker.trackPageShow(resources.getString(R.string.new_process_activity_third))
                    }
                }
            }
        })

        //跳过
        binding.tvRightDone.setOnClickListener {
            // The payment page is opened before the skip click is tracked; finish only schedules
            // the close, so currentItem can still be read to choose the page label.
            openPayPage()
            when (binding.viewPager.currentItem) {
                0 -> {
                    AnalyticsTracker.trackPageClick("新人引导页第一页", "跳过")
                }
                1 -> {
                    AnalyticsTracker.trackPageClick("新人引导页第二页", "跳过")
                }
                else -> {
                    AnalyticsTracker.trackPageClick("新人引导页第三页", "跳过")
                }
            }
        }

        //下一个
        binding.llNext.setOnClickListener {
            // On pages 0 and 1 the button advances one page with animation; from any later page it
            // ends the guide through openPayPage.
            when (binding.viewPager.currentItem) {
                0 -> {
                    AnalyticsTracker.trackPageClick("新人引导页第一页", "下一步")
                    binding.viewPager.setCurrentItem(1, true)
                }
                1 -> {
                    AnalyticsTracker.trackPageClick("新人引导页第二页", "下一步")
                    binding.viewPager.setCurrentItem(2, true)
                }
                else -> {
                    AnalyticsTracker.trackPageClick("新人引导页第三页", "下一步")
                    openPayPage()
                }
            }
        }
        preloadAd()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The flag is cleared before every event and set before super dispatches it, so the pager
        // callback that runs during that dispatch sees only the current event's direction;
        // ACTION_UP and other actions leave it false.
        isSwipeLeft = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touchStartX = ev.x
            // Because of <=, no movement counts as left; a move from x=500 to x=520 gives 20 and
            // sets it false.
            MotionEvent.ACTION_MOVE -> isSwipeLeft = ev.x - touchStartX <= 0
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     *  穿山甲预加载广告
     */
    private fun preloadAd() {
        val adId = AdIdProvider.getSlotId()
        // This full-width, 13dp-tall frame is used only as the native-ad logo layout in the second
        // network's options.
        val lp =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(applicationContext,13f),
                Gravity.CENTER
            )
        // Asks for three ads per load, sized to the full screen width by 340, with bid
        // notification turned on.
        val adSlot = GMAdSlotNative.Builder()
            //百度广告位参数
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            //优量汇广告位参数
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption()
                    .setNativeAdLogoParams(lp).build()
            )
            //Admob广告位参数
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setImageAdSize(DensityUtil.screenWidthPx(applicationContext).toInt(), 340)
            .setAdCount(3)
            .setBidNotify(true)
            .build()

        //创建预加载广告数据请求对象
        val preloadRequestInfo = GMPreloadRequestInfo(adSlot, arrayListOf(adId))

        // One request holding this slot and the single id from AdIdProvider is sent, with this
        // activity as the context.
        GMMediationAdSdk.preload(
            this,
            arrayListOf(preloadRequestInfo),
            2,
            2
        )
    }

}
