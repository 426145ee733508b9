// Stand-in for the GroMore mediation SDK: interstitial slot (the placeholder needs none of its values).
package com.bytedance.msdk.api.v2.slot;

/**
 * Unlike the real builder, setters discard their values; build() gives an empty slot.
 */
public class GMAdSlotInterstitialFull {
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.BaiduOption option) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.GdtOption option) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public GMAdSlotInterstitialFull build() { return new GMAdSlotInterstitialFull(); }
    }
}
