// Stand-in for the Pangle (CSJ) SDK: splash ad over a bridge.
package com.bytedance.sdk.openadsdk.ej.m.m;

import com.bykv.vk.openvk.api.proto.Bridge;

public class dk {
    private final Bridge bridge;

    public dk(Bridge bridge) {
        this.bridge = bridge;
    }
}
