// Stand-in for the Pangle (CSJ) mediation SDK: config handed to a custom loader.
package com.bytedance.sdk.openadsdk.mediation.custom;

public interface MediationCustomServiceConfig {
    String getADNNetworkSlotId();
}
