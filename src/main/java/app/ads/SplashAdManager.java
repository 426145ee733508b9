/*
 * Loads a splash ad into a caller-supplied container and reports the outcome through
 * SplashAdCallback. initAndLoad stores the ids and container and may skip the ad by a config
 * switch; loadAfterConfig then loads at once or after the SDK config arrives. loadSplashAd starts
 * the inherited countdown before requesting. Failures and timeouts flag the base class so the next
 * tick reloads, and a success before the countdown ends cancels it and shows the ad. If the
 * countdown ends first, the caller gets onAdFail.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import app.analytics.AnalyticsTracker;
import app.preview.AppSettings;
import app.preview.ConfigManager;
import app.preview.DebugLog;

public class SplashAdManager extends BaseSplashAd {
    private Activity activity;
    private String adCodeId;
    private String adId;
    private String userId;
    private SplashAdCallback callback;
    private ViewGroup splashContainer;
    private GMSplashAd splashAd;
    /**
     * Nothing here changes this, so every slot is built with false.
     */
    private boolean forceLoadBottom = false;
    /**
     * Registered by loadAfterConfig when the SDK config is not loaded yet; it loads with the ids
     * stored by initAndLoad.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadSplashAd(userId, adCodeId);
        }
    };

    /**
     * Only stores references; initAndLoad starts the work.
     */
    public SplashAdManager(Activity activity, SplashAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }



    /**
     * Runs only when no load success cancelled the countdown first, telling the caller to move on.
     */
    @Override
    protected void onCountdownFinish() {
        if (callback != null) {
            callback.onAdFail();
        }

    }


    /**
     * The ad unit is built from adCodeId, while the adId field is only used for analytics.
     */
    private void loadSplashAd(String userId, String adCodeId) {
        // Each reload destroys the previous splash instance before building a new one.
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = new GMSplashAd(activity, adCodeId);
        // The image size is the full screen, and the request timeout is the inherited 4000 ms.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(this.activity), UIUtils.getScreenHeight(this.activity))
                .setVolume(0.2f)
                .setTimeOut(timeoutMs)
                .setSplashButtonType(2)
                .setDownloadType(2)
                .setForceLoadBottom(forceLoadBottom)
                .setUserID(userId)
                .setBidNotify(true)
                .setSplashShakeButton(true)
                .build();
        // Because timerRunning stays true, reloads do not restart the countdown. Example: a
        // request at 0 fails at 1.2 s, the tick near 2 s reloads, and the countdown still ends
        // near 5 s.
        startTimer();

        // Reset on every request, including reloads.
        this.requestTime = System.currentTimeMillis();
        AnalyticsTracker.trackAdRequest(getAdCodeId(),  getAdId(), requestTime);
        splashAd.loadAd(adSlot, null, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                DebugLog.INSTANCE.logInfo("onAdLoadTimeout");
                onLoadTimeout(true);
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                DebugLog.INSTANCE.logInfo("onSplashAdLoadFail");
                onAdLoadFail(true);

            }

            @Override
            public void onSplashAdLoadSuccess() {
                DebugLog.INSTANCE.logInfo("onSplashAdLoadSuccess：" + getCurrentTime());
                // A success after the countdown ended is ignored, since the caller already
                // received onAdFail.
                if (!timerFinished) {
                    cancelTimer();
                    // The container is made visible before the ad is shown into it.
                    if (splashContainer != null) {
                        splashContainer.setVisibility(View.VISIBLE);
                    }
                    showSplashAd();
                    loadSuccessTime = System.currentTimeMillis();
                }

            }
        });
    }

    private void showSplashAd() {
        // A missing ad, an unready ad or a null container reports onAdFail at once, with no retry.
        if (getSplashAd() == null || !getSplashAd().isReady() || splashContainer == null) {
            callback.onAdFail();
            return;
        }
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                DebugLog.INSTANCE.logInfo("onAdClicked");
            }

            @Override
            public void onAdDismiss() {
                DebugLog.INSTANCE.logInfo("onAdDismiss");
                if (callback != null) {
                    callback.onAdDismiss();
                }
                // The container is hidden again once the ad is dismissed.
                if (splashContainer != null) {
                    splashContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdShow() {
                DebugLog.INSTANCE.logInfo("onAdShow");
                if (callback!=null){
                    callback.onAdShow();
                }

                long nowTime = System.currentTimeMillis();
                long loadCastTime = (nowTime - loadSuccessTime);
                // The gap since load success is reported as fill latency, cast to int.
                AnalyticsTracker.trackAdFill(adCodeId,  adId, (int) loadCastTime);
                // The pre-eCPM string is parsed as a double, and 0.0 is reported when any part is
                // missing.
                if (getSplashAd()!=null&&getSplashAd().getShowEcpm()!=null&&getSplashAd().getShowEcpm().getPreEcpm() != null) {
                    double ecpm = Double.parseDouble(getSplashAd().getShowEcpm().getPreEcpm());
                    AnalyticsTracker.trackAdShow(getAdCodeId(), getAdId(), ecpm);
                } else {
                    AnalyticsTracker.trackAdShow(adCodeId,  adId, 0.0);
                }


            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                DebugLog.INSTANCE.logInfo("onAdShowFail()");
                callback.onAdFail();
            }

            @Override
            public void onAdSkip() {
                DebugLog.INSTANCE.logInfo("onAdSkip()");
                callback.onAdSkip();
            }
        });
        splashAd.showAd(splashContainer);
    }

    /**
     * Unregistering the config callback keeps a config that arrives late from starting a load
     * after destroy.
     */
    public void destroy() {
        cancelTimer();
        if (splashAd != null) {
            splashAd.destroy();
        }
        activity = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);

    }


    /**
     * onAdFail can come from the countdown end, the show preconditions or a show failure;
     * onAdDismiss also signals that the ad was switched off.
     */
    public interface SplashAdCallback {
        void onAdDismiss();

        void onAdSkip();

        void onAdFail();

        void onAdShow();

    }

    /**
     * The where argument is only logged.
     */
    private void loadAfterConfig(String where){
        DebugLog.INSTANCE.logError(where);
        if (GMMediationAdSdk.configLoadSuccess()) {
            DebugLog.INSTANCE.logError("configLoadSuccess");
            loadSplashAd(userId, adCodeId);
        } else {
            DebugLog.INSTANCE.logError("registerConfigCallback");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public String getAdId() {
        return adId;
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    @Override
    protected void reloadAd() {
        DebugLog.INSTANCE.logError("回调方法:callbackReloading()");
        loadAfterConfig("reloadAd()");

    }

    public void initAndLoad(String userId,String adCodeId, String adId, ViewGroup splashContainer) {
        this.userId = userId;
        this.adCodeId = adCodeId;
        this.adId = adId;
        this.splashContainer = splashContainer;
        // For the matching settings store, is_open_ad set to false (it defaults to true) reports
        // onAdDismiss and loads nothing.
        if (AppSettings.INSTANCE.getAppConfig().getSettingsStore().equals("contoso_preview")){
            Boolean isOpen = ConfigManager.getInstance().getBoolean("is_open_ad",true);
            if (!isOpen){
                callback.onAdDismiss();
                return;
            }
        }
        // Both the first load and reloads go through loadAfterConfig, so a config still loading
        // delays the request.
        loadAfterConfig("loadSplashAd()");
    }
}
