// Stand-in for the GroMore mediation SDK: splash ad; loads at once, shows the placeholder in the container, then dismiss after 3 s or skip on a tap.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMPlaceholderAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMPlaceholderAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotSplash slot, Object networkInfo, GMSplashAdLoadCallback callback) {
        loaded(callback::onSplashAdLoadSuccess);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        GMSplashAdListener l = listener;
        show(container, l::onAdShow, l::onAdDismiss, l::onAdSkip);
    }
}
