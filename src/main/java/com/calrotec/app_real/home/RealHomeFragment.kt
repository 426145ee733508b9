/*
 * Home screen fragment whose feature tiles each map to a numeric type. For VIP users a tile opens
 * a camera, template or painting screen at once; for others it first plays a reward ad and
 * navigates when the ad closes. A tap flows through showRewardAd, runAction and loadRewardAd,
 * which logs the feature, stores the type in currentType and then branches. The reward ad's close
 * callback later reads currentType in goToPage, so the type must be stored before the ad starts.
 * Non-VIP users also see a membership card that hides while the scroll view is dragged and opens a
 * payment page. Tile animations pause whenever the fragment is paused or hidden.
 */
package com.calrotec.app_real.home

import app.ad.callback.AdCloseCallback
import app.ad.callback.AdCloseListener
import app.util.AdIdProvider
import app.ads.InterstitialFullManager
import app.ads.RewardAdManager
import app.analytics.AnalyticsTracker
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import app.base.LoadingFragment
import com.calrotec.app_real.R
import com.calrotec.app_real.activity.PayWebViewActivity
import com.calrotec.app_real.activity.RealAiPaintingActivity
import com.calrotec.app_real.activity.RealCameraActivity
import com.calrotec.app_real.activity.RealTempleListActivity
import com.calrotec.common.R as CommonR
import com.calrotec.common.ui.widgets.SelfNestedScrollView
import com.blankj.utilcode.util.TimeUtils
import app.preview.ConfigManager
import app.preview.VipChecker
import app.binding.FragmentRealHomeBinding
import app.order.OrderEntrance
import delegate.viewBinding
import viewmodel.BindPhoneViewModel

class RealHomeFragment : LoadingFragment(R.layout.fragment_real_home) {

    private val binding: FragmentRealHomeBinding by viewBinding(FragmentRealHomeBinding::bind)

    /**
     * Feature type of the last tapped tile, 1 to 6; it stays -1 until the first tap, and goToPage
     * treats -1 as having no destination.
     */
    private var currentType: Int = -1
    private var lastActionTime = System.currentTimeMillis()
    /**
     * Created in loadData through initRewardAd and released in onDestroy; callers use ?. so
     * nothing starts while it is null.
     */
    private var rewardAdHelper: RewardAdManager? = null

    private var homeAdLoader: InterstitialFullManager? = null

    /**
     * Time in milliseconds of the latest home interstitial close or failure.
     */
    private var lastAdTime: Long = 0

    private val viewModel: BindPhoneViewModel by viewModels()

    override fun initViews() {

    }

    /**
     * Both ad helpers are created before the tile listeners are attached, so no tap can reach
     * loadRewardAd while rewardAdHelper is still null.
     */
    override fun loadData() {

        initRewardAd()
        initHomeAd()

        // Tile-to-type mapping: the top tile and second-left tile both use type 1, and the rest
        // use 5, 2, 4, 3 and 6; the type picks the analytics event and the destination.
        binding.flTop.setOnClickListener {
            showRewardAd(AdIdProvider.rewardId(), AdIdProvider.rewardName(), 1)
        }
        binding.flFirstLeft.setOnClickListener {
            showRewardAd(AdIdProvider.rewardId(), AdIdProvider.rewardName(), 5)
        }
        binding.flFirstRight.setOnClickListener {
            showRewardAd(AdIdProvider.rewardId(), AdIdProvider.rewardName(), 2)
        }
        binding.flSecondLeft.setOnClickListener {
            showRewardAd(AdIdProvider.rewardId(), AdIdProvider.rewardName(), 1)
        }
        binding.flSecondRight.setOnClickListener {
            showRewardAd(AdIdProvider.rewardId(), AdIdProvider.rewardName(), 4)
        }
        binding.flThirdLeft.setOnClickListener {
            showRewardAd(AdIdProvider.rewardId(), AdIdProvider.rewardName(), 3)
        }
        binding.flThirdRight.setOnClickListener {
            showRewardAd(AdIdProvider.rewardId(), AdIdProvider.rewardName(), 6)
        }

        // The card uses three states: GONE for VIP users, INVISIBLE while a scroll touch is in
        // progress, and VISIBLE otherwise; onResume and the scroll callback each test for these
        // exact values.
        if (VipChecker.isVip()) {
            binding.ivVipCard.visibility = View.GONE
        } else {
            binding.ivVipCard.visibility = View.VISIBLE
            binding.ivVipCard.setOnClickListener {
                // Records MAIN as the order entrance, then picks the pay URL by the "isStrategyA"
                // flag: true loads "isPayUrlA" and false loads "isPayUrlB".
                ConfigManager.get().setString("tracker_order_entrance", OrderEntrance.MAIN.value)
                if (ConfigManager.get().getBoolean("isStrategyA")) {
                    PayWebViewActivity.launch(ConfigManager.get().getString("isPayUrlA"))
                } else {
                    PayWebViewActivity.launch(ConfigManager.get().getString("isPayUrlB"))
                }

            }
            binding.selfNested.setOnScrollCallBack(object : SelfNestedScrollView.ScrollCallback {
                // Each move event re-checks VIP status; the VISIBLE test makes the out animation
                // play once per drag rather than on every move event.
                override fun onTouchMove() {
                    if (VipChecker.isVip()) {
                        return
                    }
                    if (binding.ivVipCard.visibility == View.VISIBLE) {
                        startEntryAnimation(CommonR.anim.ainm_bottom_out)
                        binding.ivVipCard.visibility = View.INVISIBLE
                    }
                }

                // Only restores a card that the move handler made INVISIBLE, so a GONE card is
                // never brought back here.
                override fun onTouchUp() {
                    if (VipChecker.isVip()) {
                        return
                    }
                    if (binding.ivVipCard.visibility == View.INVISIBLE) {
                        startEntryAnimation(CommonR.anim.ainm_bottom_in)
                        binding.ivVipCard.visibility = View.VISIBLE
                    }
                }
            })
        }

        // Observed with the fragment as lifecycle owner; BindPhoneCallback sets "is_bind_phone"
        // only when the result succeeds.
        viewModel.getBindPhone().observe(this, BindPhoneCallback)

        // Handler() binds to the calling thread's looper, here the main thread; after 300 ms the
        // scroll view is returned to the top.
        Handler().postDelayed({
            binding.selfNested.smoothScrollTo(0, 0)
        }, 300)
    }

    /**
     * Loads the given animation resource, gives it an accelerating interpolator and plays it on
     * the VIP card; the caller sets the visibility.
     */
    private fun startEntryAnimation(resId: Int) {
        val anim = AnimationUtils.loadAnimation(context, resId)
        anim.interpolator = AccelerateInterpolator()
        anim.startTime = AnimationUtils.currentAnimationTimeMillis()
        binding.ivVipCard.startAnimation(anim)
    }

    private fun showRewardAd(rewardId: String, rewardName: String, type: Int) {
        runAction(
            { loadRewardAd(rewardId, rewardName, type) },
            { loadRewardAd(rewardId, rewardName, type) }
        )
    }

    /**
     * lastActionTime is refreshed on every tap, and the analytics event is chosen by type; a type
     * outside 1..6 logs nothing.
     */
    private fun loadRewardAd(rewardId: String, rewardName: String, type: Int) {
        lastActionTime = System.currentTimeMillis()
        when (type) {
            1 -> AnalyticsTracker.onTimeCamera("\u65f6\u5149\u76f8\u673a\u52a0\u8f7d\u52a8\u753b")
            2 -> AnalyticsTracker.onFaceSwap("AI\u6362\u8138\u52a0\u8f7d\u52a8\u753b")
            3 -> AnalyticsTracker.onReplaceBackground("\u66ff\u6362\u80cc\u666f\u52a0\u8f7d\u52a8\u753b")
            4 -> AnalyticsTracker.onCartoonFace("\u6f2b\u753b\u8138\u52a0\u8f7d\u52a8\u753b")
            5 -> AnalyticsTracker.onHairDesign("\u53d1\u578b\u8bbe\u8ba1\u52a0\u8f7d\u52a8\u753b")
            6 -> AnalyticsTracker.onAiPainting("AI\u4f5c\u753b\u52a0\u8f7d\u52a8\u753b")
        }
        // Stored before the ad starts because goToPage reads it from the ad close callback; a
        // second tap while an ad is loading overwrites it.
        currentType = type
        // VIP status here comes from the "is_vip" config flag rather than VipChecker. VIP users
        // skip the ad and open the destination at once, using the same type table as goToPage.
        if (ConfigManager.get().getBoolean("is_vip")) {
            when (currentType) {
                1 -> RealCameraActivity.startInterface(1)
                2 -> RealCameraActivity.startInterface(2)
                3 -> RealTempleListActivity.start()
                4 -> RealCameraActivity.startInterface(4)
                5 -> RealCameraActivity.startInterface(5)
                6 -> RealAiPaintingActivity.start()
            }
        } else {
            // The loading indicator stays up until the ad either closes or fails, and both
            // callbacks dismiss it.
            showLoading()
            rewardAdHelper?.start(ConfigManager.get().getString("oaIdOrImei"), rewardId, rewardName, 1)
        }
    }

    // Only the first action is run; the second one is accepted but never invoked.
    private fun runAction(action: () -> Unit, fallback: () -> Unit) {
        action.invoke()
    }

    private fun initRewardAd() {
        rewardAdHelper =
            RewardAdManager(requireActivity(), false, object : AdCloseListener {
                override fun onAdShow() {

                }

                // Closing the ad counts as completion: loading is dismissed and the screen for
                // currentType opens.
                override fun onAdClose() {
                    dismissLoading()
                    goToPage()
                }

                // A failed ad only dismisses loading, so the user stays on the home screen.
                override fun onAdFailed() {
                    dismissLoading()
                }
            })
    }

    private fun initHomeAd() {
        homeAdLoader = InterstitialFullManager(requireActivity(), object : AdCloseCallback {
            override fun onAdShow() {
                // Daily counter: the current day string is compared with "home_ad_day", and a new
                // day resets "home_ad_count" before the increment. For example, a stored count of
                // 2 on the same day becomes 3, while on a new day it becomes 1.
                val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                if (today != ConfigManager.get().getStringKey("home_ad_day", "")) {
                    ConfigManager.get().setString("home_ad_day", today)
                    ConfigManager.get().setInt("home_ad_count", 0)
                }
                val currentCount = ConfigManager.get().getIntKey("home_ad_count", 0) + 1
                ConfigManager.get().setInt("home_ad_count", currentCount)

            }

            override fun onAdClose() {
                lastAdTime = System.currentTimeMillis()
            }

            override fun onAdFailed() {
                lastAdTime = System.currentTimeMillis()
            }

        })
    }

    /**
     * Checks isAnimating before each call, so pausing is skipped for animations that are already
     * stopped.
     */
    private fun pauseAll() {
        if (binding.topAnim.isAnimating) binding.topAnim.pauseAnimation()
        if (binding.hairAnim.isAnimating) binding.hairAnim.pauseAnimation()
        if (binding.aiAnim.isAnimating) binding.aiAnim.pauseAnimation()
        if (binding.cartoonAnim.isAnimating) binding.cartoonAnim.pauseAnimation()
        if (binding.bgAnim.isAnimating) binding.bgAnim.pauseAnimation()
        if (binding.aiPaintingAnim.isAnimating) binding.aiPaintingAnim.pauseAnimation()
    }

    /**
     * Mirror of pauseAll: only animations that are not currently running are resumed.
     */
    private fun resumeAll() {
        if (!binding.topAnim.isAnimating) binding.topAnim.resumeAnimation()
        if (!binding.hairAnim.isAnimating) binding.hairAnim.resumeAnimation()
        if (!binding.aiAnim.isAnimating) binding.aiAnim.resumeAnimation()
        if (!binding.cartoonAnim.isAnimating) binding.cartoonAnim.resumeAnimation()
        if (!binding.bgAnim.isAnimating) binding.bgAnim.resumeAnimation()
        if (!binding.aiPaintingAnim.isAnimating) binding.aiPaintingAnim.resumeAnimation()
    }

    /**
     * Releases the reward ad helper created in initRewardAd.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardAdHelper?.destroy()
    }

    /**
     * Show and hide transactions do not pause or resume the fragment, so the animations are
     * toggled here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) pauseAll() else resumeAll()
    }

    override fun onPause() {
        super.onPause()
        pauseAll()
    }

    /**
     * Brings the card back in line with VIP status on each resume, such as after the payment page
     * closes; a card left INVISIBLE by a touch is not changed.
     */
    override fun onResume() {
        super.onResume()
        resumeAll()

        if (VipChecker.isVip()) {
            if (binding.ivVipCard.visibility == View.VISIBLE) {
                binding.ivVipCard.visibility = View.GONE
            }
        } else {
            if (binding.ivVipCard.visibility == View.GONE) {
                binding.ivVipCard.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Uses the type saved by loadRewardAd, and -1 or any value outside 1..6 falls through with no
     * navigation. Types 1, 2, 4 and 5 are passed to RealCameraActivity unchanged.
     */
    private fun goToPage() {

        when (currentType) {
             1 -> RealCameraActivity.startInterface(1)
             2 -> RealCameraActivity.startInterface(2)
             3 -> RealTempleListActivity.start()
             4 -> RealCameraActivity.startInterface(4)
             5 -> RealCameraActivity.startInterface(5)
             6 -> RealAiPaintingActivity.start()
        }
    }

    companion object
}
