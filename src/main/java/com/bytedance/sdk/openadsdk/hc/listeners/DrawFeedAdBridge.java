/*
 * Adapts a TTAdNative.DrawFeedAdListener to the Bridge interface: the other side invokes call with
 * an integer type code and a ValueSet of arguments, and call unpacks them by position and forwards
 * them to the matching listener method. Load results arrive as a raw List whose elements are
 * wrapped in oa_2 before delivery, and afterCall runs once dispatch is done.
 */
package com.bytedance.sdk.openadsdk.hc.listeners;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.ej.m.m.oa_2;

import java.util.ArrayList;
import java.util.List;

import common.BridgeValues;

/**
 * Draw 信息流广告监听器桥接
 */
public class DrawFeedAdBridge implements Bridge {

    private final TTAdNative.DrawFeedAdListener listener;
    private ValueSet valueSet;

    public DrawFeedAdBridge(TTAdNative.DrawFeedAdListener listener) {
        this.listener = listener;
        this.valueSet = BridgeValues.DEFAULT_VALUES;
    }

    //这里主要是接收客户端的方法调用
    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        // A null listener makes the call a no-op that returns null without reaching afterCall.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 172101:
                //错误回调
            {
                int code = args.intValue(0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 172102:
                //加载成功，返回广告列表
            {
                // A missing list becomes empty, so the listener gets an empty list rather than
                // null.
                List list = args.objectValue(0, List.class);
                if (list == null) {
                    list = new ArrayList(0);
                }
                List<TTDrawFeedAd> ads = new ArrayList<TTDrawFeedAd>();
                for (Object obj : list) {
                    // Each element must be a Bridge; any other type throws ClassCastException
                    // before the listener or afterCall runs.
                    ads.add(new oa_2((Bridge) obj));
                }
                listener.onDrawFeedAdLoad(ads);
            }
            break;
        }
        afterCall(type, args, valueType);
        return null;
    }

    // 回调分发后的扩展点，供子类覆写
    public void afterCall(int type, ValueSet args, Class callType) {

    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
