// Stand-in for the Pangle (CSJ) SDK: load error over a bridge.
package com.bytedance.sdk.openadsdk.ej.m.m;

import com.bykv.vk.openvk.api.proto.Bridge;

public class m_2 {
    private final Bridge bridge;

    public m_2(Bridge bridge) {
        this.bridge = bridge;
    }
}
