package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import args.BridgeArgs;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.gdt.adapter.Bidding;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.ej.m.m.dk;
import com.bytedance.sdk.openadsdk.ej.m.m.m_2;
import com.bytedance.sdk.openadsdk.hc.listeners.SplashAdBridge;
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.BridgeRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.BridgeSplashManager;
import com.google.gson.Gson;
import common.BridgeValues;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The ad SDK copies: listener bridges dispatch by call code, managers wrap the SDK's replies, bids read GDT's names. */
public class AdCopiesTest extends AppTest {
    @Test
    public void splashBridgeCallsTheListenerByCode() {
        List<String> calls = new ArrayList<>();
        SplashAdBridge bridge = new SplashAdBridge(new TTAdNative.CSJSplashAdListener() {
            public void onSplashLoadSuccess() { calls.add("loaded"); }
            public void onSplashLoadFail(m_2 error) { calls.add("load failed"); }
            public void onSplashRenderSuccess(dk ad) { calls.add("rendered"); }
            public void onSplashRenderFail(dk ad, m_2 error) { calls.add("render failed"); }
        });
        for (int code : new int[]{114102, 114105, 1}) bridge.call(code, BridgeValues.DEFAULT_VALUES, Void.class);
        assertEquals(Arrays.asList("loaded", "render failed"), calls);
    }

    @Test
    public void managersWrapEachReplyAndTakeNoneAsEmpty() {
        Bridge sdk = new Bridge() {
            public <T> T call(int type, ValueSet args, Class<T> returnType) {
                return type == 270002 ? returnType.cast(Arrays.asList(BridgeArgs.EMPTY, BridgeArgs.EMPTY)) : null;
            }
            public ValueSet values() { return BridgeValues.DEFAULT_VALUES; }
        };
        assertEquals(2, new BridgeSplashManager(sdk).getAdLoadInfo().size());
        assertTrue(new BridgeRewardManager(sdk).getCacheList().isEmpty());
        assertTrue(new BridgeSplashManager(null).getMultiBiddingEcpm().isEmpty());
    }

    @Test
    public void bidsReadGdtsFieldNames() {
        Bidding.BiddingRes res = new Gson().fromJson("{\"token\":\"t\",\"seatbid\":[{\"bid\":[{\"price\":2.5}]}]}", Bidding.BiddingRes.class);
        assertEquals(2.5, res.seatbid.get(0).bids.get(0).price, 0);
    }
}
