/*
 * Loads and shows a full-screen interstitial through the mediation SDK and reports to an
 * AdCloseCallback. reloadAd waits for the SDK config if it is not yet loaded, then loadAd builds a
 * fresh ad, arms a 20-second deadline on the first attempt and shows the ad as soon as it is
 * cached. A load failure schedules reloadRunnable 5 seconds later, and a show failure retries
 * showAd after 1 second; both stop once timedOut is true. A successful show sets timedOut and
 * removes the pending deadline and reload.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.calrotec.ad_lib.R$string;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

import app.ad.callback.AdCloseCallback;
import app.analytics.AnalyticsTracker;
import app.preview.ConfigManager;
import app.preview.DebugLog;
import app.util.AdIdProvider;

/**
 * 插屏全屏广告:缓存成功后展示;加载失败5秒后重试,请求超时后不再重试,未缓存则回调onAdFailed.
 */
public class InterstitialFullManager {


    /**
     * One main-looper handler carries the deadline, reload and show-retry runnables, and
     * cancelCallbacks removes the first two by identity.
     */
    private Handler handler;

    private Activity activity;
    private AdCloseCallback callback;
    private GMInterstitialFullAd interstitialAd;

    private String userId;
    private String adCodeId;
    private String adId;

    private long timeoutMillis = 20000;
    /**
     * Starts true so the first loadAd arms the 20 s overall deadline; later loads only re-arm it
     * after that deadline has fired or a show has removed it.
     */
    private boolean timedOut=true;


    /**
     * Reads the user id from ConfigManager and the unit id from string resources; loading starts
     * only when reloadAd is called.
     */
    public InterstitialFullManager(Activity activity, AdCloseCallback callback) {
        this.activity = activity;
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
        userId = ConfigManager.getInstance().getString("oaIdOrImei");
        adCodeId = activity.getString(R$string.interstitial_full_unit_id);
        adId = AdIdProvider.getAppId();
    }



    /**
     * loadSuccessTime is later subtracted at show time to report fill latency. cached is cleared
     * on each request and read by the deadline.
     */
    long loadStartTime = 0;
    long loadSuccessTime = 0;
    boolean cached = false;
    /**
     * reloadAd registers this when the SDK config is not ready; when the config arrives, a load
     * starts with the stored ids.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(userId, adCodeId);
        }
    };
    /**
     * Overall deadline: 20000 ms after the first request, if nothing has been cached the caller
     * gets onAdFailed. Setting timedOut also stops any later cache or show-retry from showing.
     */
    private final Runnable timeoutRunnable = () -> {
        DebugLog.INSTANCE.logError("AdInterstitialFullManager执行circularReqRunnable,请求广告已经超时");
        timedOut=true;
        if (!cached) {
            DebugLog.INSTANCE.logError("AdInterstitialFullManager执行circularReqRunnable-->广告未加载成功,回调onShowFail");
            if (callback != null) {
                callback.onAdFailed();
            }
        } else {
            // When an ad was cached, the deadline only marks timedOut and calls nothing on the
            // callback.
            DebugLog.INSTANCE.logError("AdInterstitialFullManager执行circularReqRunnable-->广告加载成功!没有实现此流程");

        }
    }
            ;

    public String getAdCodeId() {
        return adCodeId;
    }

    /**
     * Each call destroys the previous ad and replaces it, so getInterstitialAd always returns the
     * newest request.
     */
    private void loadAd(String userId, String adCodeId) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new GMInterstitialFullAd(activity, adCodeId);

        // 该 Map 未传入广告位配置
        Map<String,Object> gdtExtraData = new HashMap<>();
        gdtExtraData.put("CUSTOM_DATA_KEY_GDT", "gdt custom data");

        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600).setVolume(0.2f)
                .setUserID(userId)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)//Configuration.ORIENTATION_LANDSCAPE:横屏 ; Configuration.ORIENTATION_PORTRAIT：竖屏
                .setBidNotify(true)
                .build();

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The deadline is armed only when timedOut is true. Example: the first load at t=0 arms it
        // for t=20 s, and a failure at 1 s reloads at 6 s; that reload sees false and does not
        // re-arm, so the deadline stays at 20 s.
        if (timedOut) {
            timedOut = false;
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }

        loadStartTime = System.currentTimeMillis();
        // Cleared so the deadline judges only the current request.
        cached = false;
        AnalyticsTracker.trackAdRequest(getAdCodeId(), getAdId(), loadStartTime);
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                DebugLog.INSTANCE.logError("AdInterstitialFullManageronInterstitialFullAdLoad");
                // The load time is kept so that onInterstitialFullShow can report how long the ad
                // waited before it was shown.
                loadSuccessTime = System.currentTimeMillis();

            }

            @Override
            public void onInterstitialFullCached() {
                DebugLog.INSTANCE.logError("AdInterstitialFullManageronInterstitialFullCached");
                cached = true;
                // A cache is ignored once the deadline has fired or a show has called
                // cancelCallbacks, because both set timedOut.
                if (!timedOut) {
                    showAd();
                }
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                DebugLog.INSTANCE.logError("AdInterstitialFullManageronRewardVideoLoadFail");
                DebugLog.INSTANCE.logError("AdInterstitialFullManageronRewardVideoLoadFail" + "--5秒后重新获取");
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                //5秒后重新获取
                handler.postDelayed(reloadRunnable, 5000);
            }

        });
    }


    private void showAd() {

        // An ad that is not ready is dropped here without any retry or callback.
        if (getInterstitialAd() == null || !getInterstitialAd().isReady()) {
            DebugLog.INSTANCE.logError("AdInterstitialFullManager当前广告不满足show的条件");
            return;
        }
        getInterstitialAd().setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                DebugLog.INSTANCE.logError("AdInterstitialFullManageronRewardedAdShow");
                if (callback!=null) {
                    // Once shown, the pending deadline and reload are removed so onAdFailed cannot
                    // follow onAdShow; this runs only when a callback exists.
                    cancelCallbacks();
                    callback.onAdShow();
                }

                // Example: loaded at 10000 ms and shown at 10350 ms reports 350, cast to int.
                long nowTime = System.currentTimeMillis();
                long loadCastTime = (nowTime - loadSuccessTime);
                AnalyticsTracker.trackAdFill(getAdCodeId(), getAdId(), (int) loadCastTime);
                // The pre-eCPM string is parsed as a double, and 0.0 is reported when any part is
                // missing.
                if (getInterstitialAd()!=null&&getInterstitialAd().getShowEcpm()!=null&&getInterstitialAd().getShowEcpm().getPreEcpm() != null) {
                    double ecpm = Double.parseDouble(getInterstitialAd().getShowEcpm().getPreEcpm());
                    AnalyticsTracker.trackAdShow(getAdCodeId(), getAdId(), ecpm);
                } else {
                    AnalyticsTracker.trackAdShow(getAdCodeId(), getAdId(), 0.0);
                }

            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                DebugLog.INSTANCE.logError("AdInterstitialFullManageronRewardedAdShowFail" + "--start");
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Keeps retrying once a second, with no count limit, until timedOut becomes true.
                handler.postDelayed(() -> {
                    if (!timedOut) {
                        showAd();
                    }
                }, 1000);
                DebugLog.INSTANCE.logError("AdInterstitialFullManageronRewardedAdShowFail" + "--end");
            }


            @Override
            public void onInterstitialFullClick() {
            }


            @Override
            public void onInterstitialFullClosed() {
                if (callback!=null){
                    callback.onAdClose();
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onVideoError() {
            }
        });
        getInterstitialAd().showAd(activity);
    }




    public GMInterstitialFullAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Kept as one instance so that cancelCallbacks can remove it with removeCallbacks.
     */
    private final Runnable reloadRunnable = () -> onReloadTimeout();

    /**
     * When the deadline has passed or a show happened, the scheduled reload is dropped.
     */
    private void onReloadTimeout() {
        if (!timedOut) {
            DebugLog.INSTANCE.logError("AdInterstitialFullManager未超时,reloadRunnable-->继续执行reloadAd()");
            reloadAd();
        } else {
            DebugLog.INSTANCE.logError("AdInterstitialFullManager已超时,reloadRunnable-->没有实现此流程");
        }

    }

    public String getAdId() {
        return adId;
    }

    /**
     * Public entry point; nothing is requested until this is called.
     */
    public void reloadAd() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(userId, adCodeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Setting timedOut also stops queued show-retry lambdas, which are not removed here but check
     * the flag before running.
     */
    private void cancelCallbacks() {
        DebugLog.INSTANCE.logError("AdInterstitialFullManager移除了circularReqRunnable+reloadRunnable");
        timedOut = true;
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(reloadRunnable);
        }
    }


}
