// Stand-in for the GroMore mediation SDK: GDT options of the init config (unused by the stand-in).
package com.bytedance.msdk.api.v2;

public class GMGdtOption {
    /**
     * Setters here drop their values, unlike the SDK builder.
     */
    public static class Builder {
        public Builder setWxInstalled(boolean installed) { return this; }
        public Builder setOpensdkVer(String version) { return this; }
        public Builder setSupportH265(boolean support) { return this; }
        public Builder setSupportSplashZoomout(boolean support) { return this; }
        public GMGdtOption build() { return new GMGdtOption(); }
    }
}
