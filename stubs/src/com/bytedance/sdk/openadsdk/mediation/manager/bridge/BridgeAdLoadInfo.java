// Stand-in for the Pangle (CSJ) mediation SDK: one ad network's load result, read over a bridge.
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

public class BridgeAdLoadInfo implements MediationAdLoadInfo {
    public final Bridge bridge;

    public BridgeAdLoadInfo(Bridge bridge) {
        this.bridge = bridge;
    }
}
