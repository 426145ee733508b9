// Stand-in for the Pangle (CSJ) SDK: native ad over a bridge.
package com.bytedance.sdk.openadsdk.ej.m.m;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class r_2 implements TTNativeAd {
    private final Bridge bridge;

    public r_2(Bridge bridge) {
        this.bridge = bridge;
    }
}
