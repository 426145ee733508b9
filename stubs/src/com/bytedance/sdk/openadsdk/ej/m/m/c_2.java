// Stand-in for the Pangle (CSJ) SDK: feed ad over a bridge.
package com.bytedance.sdk.openadsdk.ej.m.m;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class c_2 implements TTFeedAd {
    private final Bridge bridge;

    public c_2(Bridge bridge) {
        this.bridge = bridge;
    }
}
