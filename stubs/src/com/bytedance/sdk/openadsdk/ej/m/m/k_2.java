// Stand-in for the Pangle (CSJ) SDK: reward video ad over a bridge.
package com.bytedance.sdk.openadsdk.ej.m.m;

import com.bykv.vk.openvk.api.proto.Bridge;

public class k_2 {
    private final Bridge bridge;

    public k_2(Bridge bridge) {
        this.bridge = bridge;
    }
}
