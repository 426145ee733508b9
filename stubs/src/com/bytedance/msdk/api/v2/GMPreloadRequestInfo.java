// Stand-in for the GroMore mediation SDK: a preload request (preload is a no-op here).
package com.bytedance.msdk.api.v2;

import java.util.List;

public class GMPreloadRequestInfo {
    public GMPreloadRequestInfo(Object adSlot, List<String> adUnitIds) {
    }
}
