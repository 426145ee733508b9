// Stand-in for the Pangle (CSJ) mediation SDK: base of a custom network's native ad.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

public class MediationCustomNativeAd {
    // The ad's events, for the mediation layer; with none behind this stand-in they go nowhere.
    public void callRenderSuccess(float width, float height) {
    }

    public void callRenderFail(View view, int code, String message) {
    }

    public void callDislikeSelected(int position, String value) {
    }

    public void callAdClick() {
    }

    public void callAdShow() {
    }
}
