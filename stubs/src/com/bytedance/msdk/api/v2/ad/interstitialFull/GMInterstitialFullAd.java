// Stand-in for the GroMore mediation SDK: full-screen interstitial; load -> cached, show -> placeholder -> closed after 3 s or on a tap.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMPlaceholderAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends GMPlaceholderAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        loaded(() -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        GMInterstitialFullAdListener l = listener;
        // A tap reports onInterstitialFullClosed; unlike the real SDK, onInterstitialFullClick is
        // never called.
        show(activity.findViewById(android.R.id.content), l::onInterstitialFullShow, l::onInterstitialFullClosed, l::onInterstitialFullClosed);
    }
}
