// Stand-in for the Pangle (CSJ) mediation SDK: base of a custom network's native loader; with no mediation layer behind it, results go nowhere.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public abstract void receiveBidResult(boolean win, double winnerPrice, int reason, Map<String, Object> extra);

    public String getAdm() {
        return null;
    }

    public Object getExtraDataNoParse() {
        return null;
    }

    public void callLoadSuccess(List<MediationCustomNativeAd> ads) {
    }

    public void callLoadFail(int code, String message) {
    }
}
