// Stand-in for the Pangle (CSJ) SDK: full-screen video ad over a bridge.
package com.bytedance.sdk.openadsdk.ej.m.m;

import com.bykv.vk.openvk.api.proto.Bridge;

public class ve {
    private final Bridge bridge;

    public ve(Bridge bridge) {
        this.bridge = bridge;
    }
}
