/*
 * Runs one rewarded-video ad through the mediation SDK. start checks the config flags, then loads
 * the ad once the SDK config is ready, either directly or through configCallback. loadRewardAd
 * opens a single timeout window when none is open, and failed loads schedule reloads through
 * reloadRunnable that go ahead only while that window is open. A video cached inside the window is
 * passed to showAd, whose listener clears both timers on display, notifies the AdCloseListener,
 * adds a prompt view and reports fill time and price. The timedOut and loaded flags, shared by
 * these callbacks and the main-thread handler, decide whether a late callback still acts.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.calrotec.ad_lib.R$layout;
import com.calrotec.common.CommonApplication;
import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.callback.AdCloseListener;

import app.util.AdIdProvider;

import app.preview.DebugLog;
import app.preview.ConfigManager;
import app.analytics.AnalyticsTracker;
import app.preview.DensityUtil;

public class RewardAdManager {
  /**
   * Length of the window that loadRewardAd opens; when it ends, onTimeout reports failure unless a
   * video was cached first.
   */
  public long reloadTimeoutMillis = 15000;
  public String scene;
  public String userId;
  /**
   * True whenever no window is open, so the next loadRewardAd opens one; only loadRewardAd sets it
   * false, and onTimeout or removeTimers set it back to true.
   */
  public boolean timedOut = true;
  /**
   * Lets the SDK start the load once its config arrives; start and reloadAd register this same
   * instance, and destroy unregisters it.
   */
  public GMSettingConfigCallback configCallback = () -> onConfigLoaded();
  public Activity activity;
  public Handler handler;
  public boolean showAfterLoad;
  public GMRewardAd rewardAd;
  /**
   * Reset to false at each load and set by onRewardVideoCached; onTimeout reads it to decide
   * whether to report failure.
   */
  public boolean loaded;
  /**
   * Millisecond timestamps; loadSuccessTime is the base for the fill time reported on display.
   */
  public long loadStartTime = 0;
  public long loadSuccessTime = 0;
  public AdCloseListener listener;
  /**
   * These are final fields so that the Runnable objects that get posted are the same ones later
   * passed to removeCallbacks.
   */
  public final java.lang.Runnable timeoutRunnable = () -> onTimeout();
  public final java.lang.Runnable reloadRunnable = () -> reloadTimeout();

  private void onConfigLoaded() {
    loadRewardAd();
  }

  /**
   * Runs reloadTimeoutMillis after the window opens, unless removeTimers cancels it first.
   */
  private void onTimeout() {
    DebugLog.INSTANCE.logError("AdRewardManager执行circularReqRunnable,请求广告已经超时");
    timedOut = true;
    // loaded is true only after onRewardVideoCached, which already calls showAd when the window is
    // still open, so only a run with no cached video reports failure.
    if (!loaded) {
      DebugLog.INSTANCE.logError("AdRewardManager执行circularReqRunnable-->广告未加载成功,回调onShowFail");
      if (this.listener != null) {
        this.listener.onAdFailed();
      }
    }else{
      DebugLog.INSTANCE.logError("AdRewardManager执行circularReqRunnable-->广告加载成功!没有实现此流程");
    }
  }

  /**
   * Retry gate for a failed load. Example: a load fails at 2 s, its retry at 5 s fails, and so on;
   * once the timeout at 15 s sets timedOut, the next posted retry only logs and the chain ends.
   */
  private void reloadTimeout() {
    if (!timedOut) {
      DebugLog.INSTANCE.logError("AdRewardManager未超时,reloadRunnable-->继续执行reloadAd()");
      reloadAd();
    } else {
      DebugLog.INSTANCE.logError("AdRewardManager已超时,reloadRunnable-->没有实现此流程");
    }
  }


  /**
   * 在当前顶层页面顶部添加激励提示视图
   */

    public final void addExtraLookView(Boolean lookPhoto) {
        // The view goes onto whichever activity is on top now, which need not be the activity the
        // ad was loaded with.
        Activity topActivity = ActivityUtils.getTopActivity();
        FrameLayout.LayoutParams layoutParams;
        // lookPhoto picks the photo layout over the unlock-VIP one, and the "isGenuine" flag picks
        // the item_real_ variant of either, so four layouts are possible.
        View inflate = View.inflate(topActivity,lookPhoto?ConfigManager.getInstance().getBoolean("isGenuine")?R$layout.item_real_reward_ad_extra_look_photo: R$layout.item_reward_ad_extra_look_photo:ConfigManager.getInstance().getBoolean("isGenuine")? R$layout.item_real_reward_ad_extra_unlock_vip: R$layout.item_reward_ad_extra_unlock_vip, null);
        if(ConfigManager.getInstance().getBoolean("isGenuine")){
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }else{
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }

        // Converts 70 dp to pixels for the device density, so the view sits that far below the top
        // of the content area.
        layoutParams.topMargin = DensityUtil.INSTANCE.dpToPx(CommonApplication.Companion.getContext(),70.0f);

        // addContentView places the view over the existing content; no code in this class removes
        // it again.
        topActivity.addContentView(inflate, layoutParams);

    }

  /**
   * 移除定时器
   */
  public final void removeTimers() {
    // Stops both pending runnables so neither the timeout nor a retry fires after the ad is shown,
    // and ends the window so the next load arms a new timeout.
    DebugLog.INSTANCE.logError("AdRewardManager移除了circularReqRunnable+reloadRunnable");
    timedOut = true;
    if (this.handler != null) {
      this.handler.removeCallbacks(timeoutRunnable);
      this.handler.removeCallbacks(reloadRunnable);
    }
  }

  public RewardAdManager() {
  }

  /**
   * Only this constructor creates the main-looper handler; the no-argument instance gets one
   * lazily in loadRewardAd or in the show-fail and load-fail paths.
   */
  public RewardAdManager(Activity activity, boolean showAfterLoad, AdCloseListener listener) {
    this.activity = activity;
    this.showAfterLoad = showAfterLoad;
    this.listener = listener;
    this.handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Returns the shared instance built with the no-argument constructor, whose activity and
   * listener start as null.
   */
  public static RewardAdManager getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * key and type are not read here. When ads are off in config or the user is VIP, the ad is
   * skipped and reported closed at once; otherwise the load runs now or when the SDK config
   * arrives.
   */
  public void start(String key, String scene, String userId, int type) {
    this.scene = scene;
    this.userId = userId;
    if (!ConfigManager.getInstance().getBoolean("private_is_open_ad") || ConfigManager.getInstance().getBoolean("is_vip")){
      listener.onAdClose();
      return;
    }
    if (GMMediationAdSdk.configLoadSuccess()) {
      DebugLog.INSTANCE.logError("AdRewardManagerconfigLoadSuccess");
      loadRewardAd();
    } else {
      DebugLog.INSTANCE.logError("AdRewardManagerregisterConfigCallback");
      GMMediationAdSdk.registerConfigCallback(configCallback);
    }
  }

  /**
   * 激励预请求
   */
  public void preload(Activity activity) {
    // Builds the unit id and slot options locally and hands them to the SDK; this method leaves
    // the instance's fields and timers untouched.
    String adUnitId = AdIdProvider.getAdId();
    DebugLog.INSTANCE.logError("开始预加载-${AdConst.AD_GENERATION_REWARD_ID}-激励广告");
    Map<String, String> mediaExtraInfo = new HashMap<>();
    mediaExtraInfo.put("CUSTOM_DATA_KEY_PANGLE", "pangle media_extra");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_GDT", "gdt custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_KS", "ks custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_SIGMOB", "sigmob custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_MINTEGRAL", "mintegral custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_BAIDU", "baidu custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_GROMORE_EXTRA", "gromore serverside verify extra data");

    GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
      .setMuted(true)
      .setVolume(0.2f)
      .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption()
        .setGDTEnableUserControl(true)
        .build())
      .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption()
        .setUseRewardCountdown(true)
        .build())
      .setCustomData(mediaExtraInfo)
      .setRewardName("试用次数")
      .setRewardAmount(1)
      .setUserID(ConfigManager.getInstance().getString("oaIdOrImei"))
      .setUseSurfaceView(false)
      .setOrientation(1)
      .setBidNotify(true)
      .build();
    List<String> adUnitIdList = new ArrayList<>();
    adUnitIdList.add(adUnitId);
    List<GMPreloadRequestInfo> requestInfos = new ArrayList<>();
    GMPreloadRequestInfo requestInfo = new GMPreloadRequestInfo(adSlot, adUnitIdList);
    requestInfos.add(requestInfo);

    GMMediationAdSdk.preload(activity, requestInfos, 2, 2);
  }

  /**
   * Works like start but skips the ad-enabled and VIP checks and keeps scene and userId;
   * reloadTimeout calls it to retry.
   */
  public final void reloadAd() {
    DebugLog.INSTANCE.logError("AdRewardManagerreloadAd()");
    if (GMMediationAdSdk.configLoadSuccess()) {
      loadRewardAd();
    } else {
      GMMediationAdSdk.registerConfigCallback(configCallback);
    }
  }

  public GMRewardAd getRewardAd() {
    return rewardAd;
  }

  /**
   * Only logs when there is no ad or the SDK reports it is not ready. The listener is attached
   * before showRewardAd so that the display callbacks reach it.
   */
  public final void showAd() {
    if (getRewardAd() != null && getRewardAd().isReady()) {
      getRewardAd().setRewardAdListener(new GMRewardedAdListener() {
        /**
         * 广告曝光
         */
        @Override
        public void onRewardedAdShow() {
          DebugLog.INSTANCE.logError("AdRewardManageronRewardedAdShow--start");
          if (listener != null) {
            //回调展示
            removeTimers();
            listener.onAdShow();
            // showAfterLoad is passed as lookPhoto, so the constructor flag chooses between the
            // photo prompt and the unlock-VIP prompt.
            addExtraLookView(showAfterLoad);
          }
          // Time from the load-success callback to display; for example, loaded at 10 000 ms and
          // shown at 10 800 ms gives a cost of 800.
          long loadShowTime = System.currentTimeMillis() - loadSuccessTime;
          //广告填充
          int cost = (int) loadShowTime;
          AnalyticsTracker.trackAdFill(RewardAdManager.this.getScene(), RewardAdManager.this.getUserId(), cost);
          //广告显示
          if (getRewardAd() != null && getRewardAd().getShowEcpm() != null && getRewardAd().getShowEcpm().getPreEcpm() != null) {
            double price = Double.parseDouble(getRewardAd().getShowEcpm().getPreEcpm());
            AnalyticsTracker.trackAdShow(RewardAdManager.this.getScene(), RewardAdManager.this.getUserId(), price);

          } else {
            AnalyticsTracker.trackAdShow(scene, userId, 0.0);
          }
          DebugLog.INSTANCE.logError("AdRewardManageronRewardedAdShow--end");

        }

        /**
         * 广告点击
         */
        @Override
        public void onRewardClick() {
          DebugLog.INSTANCE.logError("AdRewardManageronRewardClick");
        }

        /**
         * 广告关闭
         */
        @Override
        public void onRewardedAdClosed() {
          DebugLog.INSTANCE.logError("AdRewardManageronRewardedAdClosed");
          if (listener != null) {
            listener.onAdClose();
          }
        }

        /**
         * 播放完成
         */
        @Override
        public void onVideoComplete() {
          DebugLog.INSTANCE.logError("AdRewardManageronVideoComplete");

        }

        /**
         * 广告跳过
         */
        @Override
        public void onSkippedVideo() {
          DebugLog.INSTANCE.logError("AdRewardManageronSkippedVideo");

        }

        /**
         * 视频播放错误
         */
        @Override
        public void onVideoError() {
          DebugLog.INSTANCE.logError("AdRewardManageronVideoError");


        }

        /**
         * 广告展示失败
         *
         * @param adError 具体错误信息
         */
        @Override
        public void onRewardedAdShowFail(@NonNull AdError adError) {
          DebugLog.INSTANCE.logError("AdRewardManageronRewardedAdShowFail--start");
          if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
          }
          // A failed show does not clear the timers, so the window stays open and the retry
          // repeats every second until the ad shows or the window closes.
          handler.postDelayed(() -> retryShowAd(), 1000);
          DebugLog.INSTANCE.logError("AdRewardManageronRewardedAdShowFail--end");
        }

        private void retryShowAd() {
          //防止showAd()死循环
          if (!timedOut) {
            showAd();
          }
        }


        /**
         * 奖励校验回调
         * @param rewardItem 校验结果
         */
        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
          DebugLog.INSTANCE.logError("AdRewardManageronRewardVerify");


        }
      });
      getRewardAd().showRewardAd(activity);
    } else {
      DebugLog.INSTANCE.logError("AdRewardManager当前广告不满足show的条件");
    }
  }

  /**
   * After this, callbacks still in flight see a null listener and skip notifying it; a pending
   * retry or timeout is removed.
   */
  public void destroy() {
    removeTimers();
    //销毁广告
    if (rewardAd != null) {
      rewardAd.destroy();
    }
    activity = null;
    listener = null;
    //移除SDK配置加载回调
    GMMediationAdSdk.unregisterConfigCallback(configCallback);
  }

  public String getScene() {
    return scene;
  }

  public String getUserId() {
    return userId;
  }


  /**
   * Each call builds a new ad object for activity and scene, opens the timeout window if none is
   * open, logs the request and loads; results arrive through the callback below.
   */
  public final void loadRewardAd() {
    // Each load destroys the previous ad object before replacing it.
    if (rewardAd != null) {
      rewardAd.destroy();
    }
    rewardAd = new GMRewardAd(activity, scene);
    Map<String, String> mediaExtraInfo = new HashMap<>();
    mediaExtraInfo.put("CUSTOM_DATA_KEY_PANGLE", "pangle media_extra");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_GDT", "gdt custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_KS", "ks custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_SIGMOB", "sigmob custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_MINTEGRAL", "mintegral custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_BAIDU", "baidu custom data");
    mediaExtraInfo.put("CUSTOM_DATA_KEY_GROMORE_EXTRA", "gromore serverside verify extra data");

    GMAdSlotRewardVideo rewardAdSlot = new GMAdSlotRewardVideo.Builder()
      .setMuted(true)
      .setVolume(0.2f)
      .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption()
        .setGDTEnableUserControl(true)
        .build())
      .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption()
        .setUseRewardCountdown(true)
        .build())
      .setCustomData(mediaExtraInfo)
      .setRewardName("试用次数")
      .setRewardAmount(1)
      .setUserID(ConfigManager.getInstance().getString("oaIdOrImei"))
      .setUseSurfaceView(false)
      .setOrientation(1)
      .setBidNotify(true)
      .build();
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper());
    }
    // Only the first load of a run opens the window; reloads inside it find timedOut false and
    // keep the first deadline, so a reload at 5 s still times out 15 s after the first load.
    if (timedOut) {
      timedOut = false;
      DebugLog.INSTANCE.logError("AdRewardManager开始记录超时时间");
      handler.postDelayed(timeoutRunnable, reloadTimeoutMillis);
    }

    //漏斗分析：广告请求
    AnalyticsTracker.trackAdRequest(getScene(), getUserId(), System.currentTimeMillis());
    loadStartTime = System.currentTimeMillis();
    // Reset before loadAd so that a cached flag left by the previous ad cannot hide a failure of
    // this one.
    loaded = false;
    rewardAd.loadAd(rewardAdSlot, new GMRewardedAdLoadCallback() {
      /**
       * 广告数据加载成功回调
       */
      @Override
      public void onRewardVideoAdLoad() {
        DebugLog.INSTANCE.logError("AdRewardManageronRewardVideoAdLoad");
        // Recorded when the ad data arrives, before caching finishes; showing waits for
        // onRewardVideoCached.
        loadSuccessTime = System.currentTimeMillis();
      }

      /**
       * 视频缓存完成，可以展示
       */
      @Override
      public void onRewardVideoCached() {
        DebugLog.INSTANCE.logError("AdRewardManageronRewardVideoCached");
        loaded = true;
        // A video cached after the window has closed stays loaded but is not shown from here.
        if (!timedOut) {
          showAd();
        }

      }

      /**
       * 广告数据加载失败回调，3秒后重试
       */
      @Override
      public void onRewardVideoLoadFail(@NonNull AdError adError) {
        DebugLog.INSTANCE.logError("AdRewardManageronRewardVideoLoadFail");
        DebugLog.INSTANCE.logError("AdRewardManageronRewardVideoLoadFail--3秒后重新获取");
        if (handler == null) {
          handler = new Handler(Looper.getMainLooper());
        }
        // Posts the shared reloadRunnable so that removeTimers can cancel a pending retry;
        // reloadTimeout decides whether it still loads.
        handler.postDelayed(reloadRunnable, 3000);
      }
    });

  }

  public static class SingletonHolder {
    /**
     * Created when the holder class is first initialized, which the JVM does once, on the first
     * getInstance call.
     */
    public static final RewardAdManager INSTANCE = new RewardAdManager();

    public static RewardAdManager getInstance() {
      return INSTANCE;
    }
  }
}
