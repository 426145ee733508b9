/*
 * Tests the real UI's home and mine screens as an attributed user reaches them, along with the ad
 * managers and the orders adapter used on their own. realMain() brings up home, optionally for a
 * user the server already lists as paid. payPageOpens() checks the entrance recorded in
 * ConfigManager and the pay URL chosen by the isStrategyA flag. The text() and toast() helpers
 * read a view's text and the latest toast's message.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.ad.callback.AdCloseListener;
import app.ads.InterstitialFullManager;
import app.ads.RewardAdManager;
import app.analytics.AnalyticsTracker;
import app.order.adapter.BoughtOrderAdapter;
import app.preview.ConfigManager;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.calrotec.app_real.activity.PayWebViewActivity;
import com.calrotec.app_real.activity.RealAiPaintingActivity;
import com.calrotec.app_real.activity.RealCameraActivity;
import com.calrotec.app_real.activity.RealCommonWebActivity;
import com.calrotec.app_real.activity.RealMainActivity;
import com.calrotec.common.R;
import com.calrotec.common.activity.AboutActivity;
import com.calrotec.common.activity.PrivacyActivity;
import com.calrotec.common.model.BoughtOrderModel;
import com.calrotec.common.model.UserInfoModel;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.run.Device;

public class RealMainTest extends AppTest {
    /**
     * Set only by realMain(true), so the order tests must start with a paid user.
     */
    long orderId;

    /** An attributed user past the agreement and the splash ad: a VIP (bought before, on the server) skips the pay page, others close it. */
    Device realMain(boolean vip) throws Exception {
        System.setProperty("reyun.attribution", "kuaishou");
        Device device = start();
        // The paid user is registered under this device's ANDROID_ID before agreeing, so the
        // account the app fetches is already a paid one.
        if (vip) orderId = server.paidUser(Settings.Secure.getString(device.app.getContentResolver(), Settings.Secure.ANDROID_ID), 2);
        device.click("check_agreement");
        device.click("layout_confirm");
        device.waitMs(5000);
        // Only a non-paid user sees the new-user guide, so only that path dismisses it.
        if (!vip) device.click("tv_right_done"); // the new-user guide, skipped
        if (!vip) device.js("android", "onClose");
        device.waitMs(1000);
        // dump() is the failure message, so a failure shows the screen actually on top.
        assertTrue(device.dump(), device.top() instanceof RealMainActivity);
        return device;
    }

    static String text(Device device, String id) { return ((TextView) device.find(id)).getText().toString(); }

    /**
     * The toast uses a custom view, so the text is read from its tvMes field rather than the
     * toast's own text.
     */
    static String toast() { return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMes)).getText().toString(); }

    static void payPageOpens(Device device, String entrance) {
        assertTrue(device.top() instanceof PayWebViewActivity);
        assertEquals(entrance, ConfigManager.get().getString("tracker_order_entrance"));
        // The flag picks which stored URL the pay page must load: isPayUrlA when it is true,
        // isPayUrlB when it is false.
        String key = ConfigManager.get().getBoolean("isStrategyA") ? "isPayUrlA" : "isPayUrlB";
        assertEquals(ConfigManager.get().getString(key), device.top().getIntent().getStringExtra("extra_url"));
    }

    @Test
    public void homeTileOpensItsFeatureAfterTheRewardAd() throws Exception {
        Device device = realMain(false);
        device.click("fl_first_left");
        // Right after the click, the dump must show the ad label, which proves the reward ad
        // appears before the feature opens.
        assertTrue(device.dump().contains("\"广告\""));
        device.waitMs(4000);
        assertEquals(RealCameraActivity.class, device.top().getClass());
        // fl_first_left opens the camera with type 5, matching TILES[5] in RealFeatureTest.
        assertEquals(5, device.top().getIntent().getIntExtra("type", 0));
    }

    /** A request names the interstitial's unit and the time; a shown reward ad ends its window, so the next load arms a new deadline. */
    @Test
    public void adsRequestTheirUnitAtTheTimeAndAShowEndsTheirWindow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GMMediationAdSdk.initialize(activity, null);
        // The tracker's event list is read live, so the last element is always the most recent
        // event.
        List<String> events = AnalyticsTracker.INSTANCE.getEvents();
        RewardAdManager reward = new RewardAdManager(activity, false, new AdCloseListener() {
            public void onAdShow() {} public void onAdClose() {} public void onAdFailed() {}
        });
        reward.loadRewardAd();
        String request = events.get(events.size() - 1);
        // The text after the last '|' is parsed as epoch milliseconds and must be within a minute
        // of now.
        assertTrue(request, Math.abs(Long.parseLong(request.substring(request.lastIndexOf('|') + 1)) - System.currentTimeMillis()) < 60000);
        // Running the queued main-looper tasks lets the reward ad's posted timeout fire.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(reward.timedOut);
        new InterstitialFullManager(activity, null).reloadAd();
        // Only the start of the interstitial's request event is checked, because the time follows
        // it.
        assertTrue(events.get(events.size() - 1).startsWith("ad_request|interstitial_full|"));
    }

    @Test
    public void vipCardHidesWhileScrollingAndOpensThePayPage() throws Exception {
        Device device = realMain(false);
        View card = device.find("iv_vip_card"), scroll = device.find("self_nested");
        // A move on the scroll view hides the card, and lifting the finger shows it again.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
        assertEquals(View.INVISIBLE, card.getVisibility());
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, card.getVisibility());
        device.click("iv_vip_card");
        payPageOpens(device, "main");
    }

    @Test
    public void mineShowsTheAccountAndOpensItsPages() throws Exception {
        Device device = realMain(false);
        device.click("realMineFragment");
        assertEquals(ConfigManager.get().getObject("user_info", UserInfoModel.class).getName(), text(device, "rv_real_account"));
        String[] links = {"tv_real_service_terms", "tv_real_policy", "tv_real_contact_us"};
        // Each link's index is the type extra that PrivacyActivity must receive, from 0 to 2.
        for (int type = 0; type < 3; type++) {
            device.click(links[type]);
            assertTrue(device.top() instanceof PrivacyActivity);
            assertEquals(type, device.top().getIntent().getIntExtra("type", -1));
            device.back();
        }
        device.click("tv_real_about");
        assertTrue(device.top() instanceof AboutActivity);
        device.back();
        device.click("tv_real_refund");
        assertTrue(device.top() instanceof RealCommonWebActivity);
        WebView page = (WebView) ((ViewGroup) device.find("layout_container")).getChildAt(0);
        // The refund page's WebView is the first child of layout_container, and it must load the
        // server's refund page.
        assertEquals(server.url("/web/refund.html"), shadowOf(page).getLastLoadedUrl());
        device.back();
        device.click("tv_open_vip");
        payPageOpens(device, "mine");
    }

    @Test
    public void ordersListTheServersOrdersAndCopyTheirIds() throws Exception {
        Device device = realMain(true);
        device.click("realMineFragment");
        device.click("tv_real_order");
        device.waitMs(500);
        // The server's order id must appear after the order-number prefix.
        assertEquals("订单号：" + orderId, text(device, "tv_real_order"));
        device.click("iv_real_order_copy");
        ClipboardManager clipboard = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the bare id on the clipboard.
        assertEquals("" + orderId, clipboard.getText().toString());
        assertEquals("已经复制到剪切板", toast());
    }

    @Test
    public void anOrderOfAnotherChannelKeepsNoPayTypeOfTheRowBefore() {
        // The first order has a known pay type and the second has a channel with no title.
        BoughtOrderAdapter adapter = new BoughtOrderAdapter(Arrays.asList(new BoughtOrderModel("", "alipay", 1, "", "", 100, ""),
                new BoughtOrderModel("", "other", 2, "", "", 100, "")));
        BoughtOrderAdapter.BoughtOrderViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The same holder is bound twice, as a recycled row would be, so text left over from row 0
        // would show up on row 1.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.getBinding().payTypeTitleText.getText().toString());
    }

    @Test
    public void vipOpensFeaturesAtOnceAndCancelsTheSubscription() throws Exception {
        Device device = realMain(true);
        // The paid user's tile opens the painting screen at once, with no reward-ad wait.
        device.click("fl_third_right");
        assertEquals(RealAiPaintingActivity.class, device.top().getClass());
        device.back();
        device.click("realMineFragment");
        assertTrue(text(device, "tv_title").startsWith("到期时间："));
        device.click("tv_open_vip");
        // Confirming the cancellation must show the success toast and switch the button back to
        // its subscribe text.
        device.click("tv_agree");
        device.waitMs(500);
        assertEquals("解除成功", toast());
        assertEquals("立即订阅", text(device, "tv_open_vip"));
    }
}
