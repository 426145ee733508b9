// Stand-in for the GroMore mediation SDK: native slot, only preloaded (a no-op here).
package com.bytedance.msdk.api.v2.slot;

/**
 * Unlike the real builder, setters here discard their values.
 */
public class GMAdSlotNative {
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.BaiduOption option) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.GdtOption option) { return this; }
        public Builder setAdmobNativeAdOptions(Object options) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public GMAdSlotNative build() { return new GMAdSlotNative(); }
    }
}
