// Stand-in for the Pangle (CSJ) SDK: ad type only.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
