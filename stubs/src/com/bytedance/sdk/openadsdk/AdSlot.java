// Stand-in for the Pangle (CSJ) SDK: ad slot handed to custom loaders.
package com.bytedance.sdk.openadsdk;

public interface AdSlot {
    float getExpressViewAcceptedWidth();

    float getExpressViewAcceptedHeight();
}
