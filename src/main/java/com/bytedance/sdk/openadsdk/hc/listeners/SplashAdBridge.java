/*
 * Converts Bridge calls into TTAdNative.CSJSplashAdListener callbacks for load success, load
 * failure, render success and render failure. call selects the callback by the integer type code.
 * Load success carries no arguments, while the other codes read Bridge values by position and wrap
 * them in m_2 for errors and dk for the ad. afterCall then runs as a subclass hook.
 */
package com.bytedance.sdk.openadsdk.hc.listeners;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.ej.m.m.dk;
import com.bytedance.sdk.openadsdk.ej.m.m.m_2;

import common.BridgeValues;

/**
 * 开屏广告监听器桥接
 */
public class SplashAdBridge implements Bridge {

    private final TTAdNative.CSJSplashAdListener listener;
    private ValueSet valueSet;

    public SplashAdBridge(TTAdNative.CSJSplashAdListener listener) {
        this.listener = listener;
        this.valueSet = BridgeValues.DEFAULT_VALUES;
    }
    //这里主要是接收客户端的方法调用
    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        // A null listener makes every call a silent no-op, including afterCall.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 114102:
                //加载成功
                listener.onSplashLoadSuccess();
                break;
            case 114103:
                //加载失败
            {
                m_2 error = new m_2(args.objectValue(0, Bridge.class));
                listener.onSplashLoadFail(error);
            }
            break;
            case 114104:
                //广告渲染成功
            {
                dk ad = new dk(args.objectValue(0, Bridge.class));
                listener.onSplashRenderSuccess(ad);
            }
            break;
            case 114105:
                //广告渲染失败
            {
                dk ad = new dk(args.objectValue(0, Bridge.class));
                // Render failure reads two positions: the ad at index 0 and the error at index 1.
                m_2 error = new m_2(args.objectValue(1, Bridge.class));
                listener.onSplashRenderFail(ad, error);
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
        // Returns the shared default ValueSet set in the constructor; nothing in this class
        // changes it.
        return valueSet;
    }
}
