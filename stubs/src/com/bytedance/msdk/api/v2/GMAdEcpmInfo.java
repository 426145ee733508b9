// Stand-in for the GroMore mediation SDK: price of a shown ad (placeholder ads have none).
package com.bytedance.msdk.api.v2;

public interface GMAdEcpmInfo {
    String getPreEcpm();
}
