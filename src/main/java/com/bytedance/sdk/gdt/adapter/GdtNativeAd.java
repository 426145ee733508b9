package com.bytedance.sdk.gdt.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;

/** A GDT express ad handed to the mediation layer as a custom native ad: the loader passes its events on here. */
public class GdtNativeAd extends MediationCustomNativeAd {
    private NativeExpressADView expressADView;

    public GdtNativeAd(Context context) {
    }

    public void setNativeExpressADView(NativeExpressADView view) {
        expressADView = view;
    }

    public void onRenderSuccess(int width, int height) {
        callRenderSuccess(width, height);
    }

    public void onRenderFail() {
        // The view is passed with the failure, with -1 as the error code.
        callRenderFail(expressADView, -1, "gdt native render fail");
    }

    public void onADClosed() {
        // GDT's close reaches the mediation layer as a dislike selection.
        callDislikeSelected(0, "closed");
    }

    public void onADClicked() {
        callAdClick();
    }

    public void onADExposure() {
        callAdShow();
    }

    /** Tells GDT that its bid won or lost the mediation auction. */
    public void sendWinNotification() {
        // Nothing happens until setNativeExpressADView has been called.
        if (expressADView != null) expressADView.sendWinNotification();
    }

    public void sendLossNotification() {
        if (expressADView != null) expressADView.sendLossNotification();
    }
}
