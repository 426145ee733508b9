// Stand-in for the Pangle (CSJ) mediation SDK: one ad's eCPM, read over a bridge.
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class BridgeAdEcpmInfo implements MediationAdEcpmInfo {
    public final Bridge bridge;

    public BridgeAdEcpmInfo(Bridge bridge) {
        this.bridge = bridge;
    }
}
