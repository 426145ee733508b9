/*
 * Maps Bridge calls onto a TTAdNative.RewardVideoAdListener. call switches on the integer type
 * code: an error code and message go to onError, a Bridge at index 0 is wrapped in k_2 for the
 * load and per-ad cache callbacks, and one code triggers the cache callback that takes no
 * arguments. afterCall follows every dispatch while a listener is set, and values returns the
 * shared defaults.
 */
package com.bytedance.sdk.openadsdk.hc.listeners;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.ej.m.m.k_2;

import common.BridgeValues;

/**
 * 激励视频广告监听器桥接
 */
public class RewardVideoAdBridge implements Bridge {

    private final TTAdNative.RewardVideoAdListener listener;
    private ValueSet valueSet;

    public RewardVideoAdBridge(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = BridgeValues.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // Returns at once when no listener was given, skipping afterCall.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 124101:
                //错误 void onError(int code, String message);
            {
                int code = args.intValue(0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 124102:
                //广告加载 void onRewardVideoAdLoad(TTRewardVideoAd ad);
            {
                k_2 ad = new k_2(args.objectValue(0, Bridge.class));
                listener.onRewardVideoAdLoad(ad);
                // Each break sits inside its case block but still exits the switch, so control
                // reaches afterCall just as in the other bridges.
                break;
            }
            case 124103:
                //广告缓存完成 void onRewardVideoCached(TTRewardVideoAd ad);
            {
                k_2 ad = new k_2(args.objectValue(0, Bridge.class));
                listener.onRewardVideoCached(ad);
                break;
            }
            case 124104:
                //加载缓存完成
            {
                // args is not read for this code; only the overload without parameters is invoked.
                listener.onRewardVideoCached();
                break;
            }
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
