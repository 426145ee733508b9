// Stand-in for the GroMore mediation SDK: privacy answers the app gives.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public abstract GMAdConstant.ADULT_STATE getAgeGroup();

    public abstract boolean isCanUsePhoneState();

    public abstract String getMacAddress();
}
