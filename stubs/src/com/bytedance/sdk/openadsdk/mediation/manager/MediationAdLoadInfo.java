// Stand-in for the Pangle (CSJ) mediation SDK: info type only.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
}
