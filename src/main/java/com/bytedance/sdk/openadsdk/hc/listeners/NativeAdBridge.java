/*
 * Delivers the results of a native ad request to a TTAdNative.NativeAdListener through the Bridge
 * interface. The caller passes an integer type code with a ValueSet; call reads either an error
 * code and message, or a List of Bridge objects that it wraps one by one in r_2 and hands over as
 * a List<TTNativeAd>. afterCall and values complete the contract.
 */
package com.bytedance.sdk.openadsdk.hc.listeners;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.ej.m.m.r_2;

import java.util.ArrayList;
import java.util.List;

import common.BridgeValues;

/**
 * 原生广告监听器桥接
 */
public class NativeAdBridge implements Bridge {

    private final TTAdNative.NativeAdListener listener;
    private ValueSet valueSet;

    public NativeAdBridge(TTAdNative.NativeAdListener listener) {
        this.listener = listener;
        this.valueSet = BridgeValues.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // No listener means no dispatch and no afterCall; the result is null.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 143101:
                //错误回调
            {
                int code = args.intValue(0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 143102:
                //加载成功 void onNativeAdLoad(List<TTNativeAd> ads);
            {
                // A null list is treated as zero ads: the listener still receives onNativeAdLoad,
                // with an empty list.
                List list = args.objectValue(0, List.class);
                if (list == null){
                    list = new ArrayList(0);
                }
                // Ads keep the order of the incoming list; for example, three Bridges yield three
                // r_2 at indices 0 to 2.
                List<TTNativeAd> ads = new ArrayList<>();
                for (Object obj : list){
                    ads.add(new r_2((Bridge) obj));
                }
                listener.onNativeAdLoad(ads);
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
