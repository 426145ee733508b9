/*
 * Forwards Bridge calls to a TTAdNative.FullScreenVideoAdListener. call matches the integer type
 * code and reads the arguments by position from the ValueSet: either an error code and message, or
 * a single Bridge at index 0 that is wrapped in ve for the load and per-ad cache callbacks. One
 * type code carries no arguments and triggers the no-argument cache callback. Unmatched codes fall
 * through to afterCall with no listener call.
 */
package com.bytedance.sdk.openadsdk.hc.listeners;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.ej.m.m.ve;

import common.BridgeValues;

/**
 * 全屏视频广告监听器桥接
 */
public class FullScreenVideoAdBridge implements Bridge {

    private final TTAdNative.FullScreenVideoAdListener listener;
    private ValueSet valueSet;

    public FullScreenVideoAdBridge(TTAdNative.FullScreenVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = BridgeValues.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // A null listener short-circuits here, so neither a callback nor afterCall runs.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 132101:
                //错误 void onError(int code, String message);
            {
                int code = args.intValue(0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 132102:
                //void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
                //广告获取成功
            {
                // A fresh ve is built on each call, so the load and cache callbacks receive
                // different wrapper objects even when they wrap the same Bridge.
                ve ad = new ve(args.objectValue(0, Bridge.class));
                listener.onFullScreenVideoAdLoad(ad);
            }
            break;
            case 132103:
                //void onFullScreenVideoCached(TTFullScreenVideoAd ad);
                //缓存成功
            {
                ve ad = new ve(args.objectValue(0, Bridge.class));
                listener.onFullScreenVideoCached(ad);
            }
            break;
            case 132104:
                //void onFullScreenVideoCached();
                //广告缓存完成
            {
                // Uses the overload without parameters; args is not read for this code.
                listener.onFullScreenVideoCached();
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
