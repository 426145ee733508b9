// Stand-in for the GroMore mediation SDK: user segment info.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    public String userId;
    public String channel;
}
