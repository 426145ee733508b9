// Stand-in for the Pangle (CSJ) SDK: native express ad over a bridge.
package com.bytedance.sdk.openadsdk.ej.m.m;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class q_2 implements TTNativeExpressAd {
    private final Bridge bridge;

    public q_2(Bridge bridge) {
        this.bridge = bridge;
    }
}
