// Stand-in for the Pangle (CSJ) mediation SDK: base of a custom network's native ad.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

public class MediationCustomNativeAd {
}
