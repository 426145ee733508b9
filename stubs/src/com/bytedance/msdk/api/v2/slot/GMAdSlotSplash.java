// Stand-in for the GroMore mediation SDK: splash slot (the placeholder needs none of its values).
package com.bytedance.msdk.api.v2.slot;

/**
 * Unlike the real builder, setters discard their values, so setTimeOut never limits loading.
 */
public class GMAdSlotSplash {
    public static class Builder {
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setTimeOut(int millis) { return this; }
        public Builder setSplashButtonType(int type) { return this; }
        public Builder setDownloadType(int type) { return this; }
        public Builder setForceLoadBottom(boolean force) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public Builder setSplashShakeButton(boolean shake) { return this; }
        public GMAdSlotSplash build() { return new GMAdSlotSplash(); }
    }
}
