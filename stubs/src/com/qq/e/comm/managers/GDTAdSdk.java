// Stand-in for the Tencent GDT (YLH) SDK: without the SDK there is no bidding info or buyer id, so both are empty.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    public String getSDKInfo(String posId) {
        return "";
    }

    public String getBuyerId(Map<String, Object> extra) {
        return "";
    }
}
