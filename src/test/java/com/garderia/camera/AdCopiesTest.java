/*
 * Robolectric tests, run through AppTest, that build each input by hand and check what the bridge
 * copy dispatches or returns. The inputs are a listener that records its calls, a fake Bridge that
 * answers one call code, a JSON bid and an installed package.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdSdkInitializer;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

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
import org.robolectric.RuntimeEnvironment;

/** The ad SDK copies: listener bridges dispatch by call code, managers wrap the SDK's replies, bids read GDT's names, a literal app label is read. */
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
        // The assertion expects 114102 to reach onSplashLoadSuccess, 114105 to reach
        // onSplashRenderFail and code 1 to reach no callback.
        for (int code : new int[]{114102, 114105, 1}) bridge.call(code, BridgeValues.DEFAULT_VALUES, Void.class);
        assertEquals(Arrays.asList("loaded", "render failed"), calls);
    }

    @Test
    public void managersWrapEachReplyAndTakeNoneAsEmpty() {
        Bridge sdk = new Bridge() {
            public <T> T call(int type, ValueSet args, Class<T> returnType) {
                // The fake answers only code 270002, with a two-item list; every other code gets
                // null.
                return type == 270002 ? returnType.cast(Arrays.asList(BridgeArgs.EMPTY, BridgeArgs.EMPTY)) : null;
            }
            public ValueSet values() { return BridgeValues.DEFAULT_VALUES; }
        };
        // Expects getAdLoadInfo to make that call and wrap each of the two items.
        assertEquals(2, new BridgeSplashManager(sdk).getAdLoadInfo().size());
        // The reward manager's call gets null, which is expected to become an empty list rather
        // than null.
        assertTrue(new BridgeRewardManager(sdk).getCacheList().isEmpty());
        // With no bridge at all, the result is still expected to be an empty list.
        assertTrue(new BridgeSplashManager(null).getMultiBiddingEcpm().isEmpty());
    }

    @Test
    public void bidsReadGdtsFieldNames() {
        // The JSON uses GDT's names seatbid and bid; the test expects bid to land in the field
        // bids.
        Bidding.BiddingRes res = new Gson().fromJson("{\"token\":\"t\",\"seatbid\":[{\"bid\":[{\"price\":2.5}]}]}", Bidding.BiddingRes.class);
        // A delta of 0 is fine because 2.5 is exact in binary floating point.
        assertEquals(2.5, res.seatbid.get(0).bids.get(0).price, 0);
    }

    @Test
    public void aLiteralAppLabelIsTheAppsName() {
        PackageInfo info = new PackageInfo();
        info.packageName = "literal.label";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // nonLocalizedLabel makes the label literal text rather than a resource id.
        info.applicationInfo.nonLocalizedLabel = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The wrapper reports the installed package's name, so package-manager lookups through
        // this context find that package.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public String getPackageName() { return "literal.label"; }
        };
        Bidding.getInstance().init(context);
        // The literal label is expected back as the app name.
        assertEquals("Camera", AdSdkInitializer.INSTANCE.getAppName(context));
    }
}
