/*
 * Turns Bridge calls from the other side into TTAdNative.FeedAdListener callbacks: call switches
 * on the integer type code, reads positional values from the ValueSet, and invokes onError or
 * onFeedAdLoad. The loaded ads come in as an untyped List, and each element is cast to Bridge and
 * wrapped in c_2.
 */
package com.bytedance.sdk.openadsdk.hc.listeners;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.ej.m.m.c_2;

import java.util.ArrayList;
import java.util.List;

import common.BridgeValues;

/**
 * 信息流广告监听器桥接
 */
public class FeedAdBridge implements Bridge {

    private final TTAdNative.FeedAdListener listener;
    private ValueSet valueSet;

    public FeedAdBridge(TTAdNative.FeedAdListener listener) {
        this.listener = listener;
        this.valueSet = BridgeValues.DEFAULT_VALUES;
    }

    //这里主要是接收客户端的方法调用
    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        // Without a listener nothing is dispatched and afterCall is skipped.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 164101:
                //错误回调
            {
                // Index 0 holds the error code and index 1 the message.
                int code = args.intValue(0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 164102:
                //加载成功，返回广告列表
            {
                List list = args.objectValue(0, List.class);
                if (list == null) {
                    list = new ArrayList(0);
                }
                List<TTFeedAd> ads = new ArrayList<TTFeedAd>();
                for (Object obj : list) {
                    ads.add(new c_2((Bridge) obj));
                }
                listener.onFeedAdLoad(ads);
            }
            break;
        }
        // Runs for every type once a listener exists, including codes the switch does not match.
        afterCall(type, args, valueType);
        // The return value is always null, whatever valueType asks for.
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
