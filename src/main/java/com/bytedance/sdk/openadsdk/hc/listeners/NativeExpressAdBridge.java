/*
 * Relays Bridge invocations to a TTAdNative.NativeExpressAdListener. call picks the callback from
 * the integer type code, takes the error code and message or the loaded List from the ValueSet by
 * position, and converts each list element into a q_2. After any handled or unhandled code,
 * control passes to afterCall, which does nothing here and exists for subclasses.
 */
package com.bytedance.sdk.openadsdk.hc.listeners;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.ej.m.m.q_2;

import java.util.ArrayList;
import java.util.List;

import common.BridgeValues;

/**
 * 模板广告监听器桥接
 */
public class NativeExpressAdBridge implements Bridge {

    private final TTAdNative.NativeExpressAdListener listener;
    private ValueSet valueSet;

    public NativeExpressAdBridge(TTAdNative.NativeExpressAdListener listener) {
        this.listener = listener;
        this.valueSet = BridgeValues.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // A null listener ends the call early, before the switch and before afterCall.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 153101:
                //错误回调
            {
                int code = args.intValue(0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 153102:
                //加载成功 void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
            {
                // Treats a missing list as empty, so an empty or absent result both reach
                // onNativeExpressAdLoad with zero ads.
                List list = args.objectValue(0, List.class);
                if (list == null){
                    list = new ArrayList(0);
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (Object obj : list){
                    // An element that is not a Bridge throws ClassCastException and aborts the
                    // whole delivery.
                    ads.add(new q_2((Bridge) obj));
                }
                listener.onNativeExpressAdLoad(ads);
            }
            break;
        }
        afterCall(type, args, returnType);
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
