// Stand-in for the GroMore mediation SDK: per-network slot options (unused by the stand-in).
package com.bytedance.msdk.api.v2.slot;

import android.widget.FrameLayout;

/**
 * Unlike the real builders, these option setters store nothing.
 */
public class GMAdOptionUtil {
    public static BaiduOption getGMAdSlotBaiduOption() { return new BaiduOption(); }

    public static GdtOption getGMAdSlotGDTOption() { return new GdtOption(); }

    public static Object getAdmobNativeAdOptions() { return null; }

    public static class BaiduOption {
        public BaiduOption setUseRewardCountdown(boolean use) { return this; }
        public BaiduOption build() { return this; }
    }

    public static class GdtOption {
        public GdtOption setGDTEnableUserControl(boolean enable) { return this; }
        public GdtOption setNativeAdLogoParams(FrameLayout.LayoutParams params) { return this; }
        public GdtOption build() { return this; }
    }
}
