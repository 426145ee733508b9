// Stand-in for the Pangle (CSJ) SDK: draw feed ad over a bridge.
package com.bytedance.sdk.openadsdk.ej.m.m;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class oa_2 implements TTDrawFeedAd {
    private final Bridge bridge;

    public oa_2(Bridge bridge) {
        this.bridge = bridge;
    }
}
