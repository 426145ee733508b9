/*
 * Follows an attributed new user from the guide to the web pay page and through its JavaScript
 * bridge. guide sets the attribution property before pastSplash, so the app routes to the guide
 * instead of the main screen, and payPage skips the guide. buy calls the page's purchase function,
 * waits, and reads the order the pay view model holds. unpaid checks that the pay page is still on
 * top and is_vip is false. The Alipay and WeChat tests run without those apps. The last test adds
 * a fake Alipay activity and marks the order paid on the test server between two returns to the
 * app.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.lifecycle.ViewModelProvider;
import app.analytics.AnalyticsTracker;
import app.order.OrderEntrance;
import app.photofilter.PayViewModel;
import app.preview.ConfigManager;
import app.ui.binding.RealToastBinding;
import com.calrotec.app_real.activity.PayWebViewActivity;
import com.calrotec.app_real.activity.RealMainActivity;
import com.calrotec.app_real.activity.RealProcessActivity;
import com.calrotec.common.model.PayOrderInfo;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubs.run.Device;

public class PayTest extends AppTest {
    /** An attributed new user past the agreement and the splash ad: the new-user guide. */
    Device guide() {
        // Must be set before pastSplash, because the screen after the splash depends on it.
        System.setProperty("reyun.attribution", "kuaishou");
        Device device = pastSplash();
        assertTrue(device.top() instanceof RealProcessActivity);
        return device;
    }

    /** The guide skipped: the pay page. */
    Device payPage() {
        Device device = guide();
        device.click("tv_right_done");
        assertTrue(device.top() instanceof PayWebViewActivity);
        return device;
    }

    /** The page's buy button: the order the server made for it. */
    static PayOrderInfo buy(Device device, String... args) throws Exception {
        device.js("android", "goBuyVip", args);
        // Three seconds for the order request to the test server to come back.
        device.waitMs(3000);
        // Getting the model through the activity's own store returns the instance the page used,
        // so its order data is the server's answer to the click.
        return new ViewModelProvider((PayWebViewActivity) device.top()).get(PayViewModel.class).getOrderInfoLiveData().getValue();
    }

    static void unpaid(Device device) {
        assertTrue(device.top() instanceof PayWebViewActivity);
        assertFalse(ConfigManager.get().getBoolean("is_vip"));
    }

    @Test
    public void guidePagesLeadToThePayPage() {
        Device device = guide();
        // Three guide pages, each expected to show its button text; the last one opens the pay
        // page.
        for (String text : new String[]{"下一步", "下一步", "开始体验"}) {
            assertTrue(device.dump(), device.top() instanceof RealProcessActivity && device.dump().contains(text));
            device.click("ll_next");
        }
        assertTrue(device.top() instanceof PayWebViewActivity);
        // The guide closed itself, leaving the pay page alone on the stack.
        assertEquals(1, device.stack.size());
        String url = device.top().getIntent().getStringExtra("extra_url");
        assertTrue(url, url.contains("/web/pay_"));
    }

    @Test
    public void bridgeAnswersThePageAndCloses() throws Exception {
        Device device = payPage();
        // The ids come back as one string: the stored device id, a comma, then the analytics
        // distinct id.
        assertEquals(ConfigManager.get().getString("oaIdOrImei") + "," + AnalyticsTracker.getDistinctId(), device.js("android", "getIds"));
        assertEquals("064", device.js("android", "getAppCode"));
        assertEquals(OrderEntrance.NEW_PEOPLE_PROCESS.getValue(), device.js("android", "getOrderEntrance"));
        // Closing the page ends in the real main screen after a second.
        device.js("android", "onClose");
        device.waitMs(1000);
        assertTrue(device.top() instanceof RealMainActivity);
    }

    /** No Alipay app and no way to Alipay's servers: the SDK answers 4000, which the page reports, with no result to show. */
    @Test
    public void alipayOrderEndsUnpaid() throws Exception {
        Device device = payPage();
        PayOrderInfo order = buy(device, "2", "alipay", "1");
        // The order string begins with its out_trade_no parameter, which carries the prepay
        // number.
        assertTrue(order.getPayStr(), order.getPayStr().startsWith("out_trade_no=" + order.getPrePayNo()));
        assertTrue(server.errors().toString(), server.errors().toString().contains("支付宝订阅失败!--支付宝Code:4000"));
        // No toast is shown for this failure.
        assertNull(ShadowToast.getLatestToast());
        unpaid(device);
    }

    @Test
    public void weChatOrderEndsUnpaid() throws Exception {
        Device device = payPage();
        PayOrderInfo order = buy(device, "3", "weixin", "0");
        // The WeChat request's prepayid is the order's prepay number.
        assertEquals(order.getPrePayNo(), order.getPayParam().getPrepayid());
        assertEquals("抱歉，您未安装微信", RealToastBinding.bind(ShadowToast.getLatestToast().getView()).tvMes.getText().toString());
        unpaid(device);
    }

    /** The Alipay app takes the order; back from it unpaid the page stays, back after the order is paid the user is VIP. */
    @Test
    public void paidOrderMakesTheUserVipOnReturn() throws Exception {
        Device device = payPage();
        String alipay = "com.eg.android.AlipayGphone";
        ComponentName cashier = new ComponentName(alipay, alipay + ".Pay");
        // Registers an activity under the Alipay package with a VIEW filter, so the order's intent
        // has an activity to resolve to.
        shadowOf(device.app.getPackageManager()).addActivityIfNotPresent(cashier);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("");
        shadowOf(device.app.getPackageManager()).addIntentFilterForActivity(cashier, filter);
        PayOrderInfo order = buy(device, "2", "alipay", "0");
        // Returning to the app before the order is paid leaves the pay page up and no VIP flag
        // set.
        device.open();
        device.waitMs(2000);
        unpaid(device);
        device.home();
        // The test server marks the order paid while the app is in the background, and the next
        // return must pick that up.
        server.markPaid(order.getPayOrderId().longValue());
        device.open();
        device.waitMs(2000);
        assertTrue(device.top() instanceof RealMainActivity);
        // The pay page has closed, leaving only the main screen, and both flags are now set.
        assertEquals(1, device.stack.size());
        assertTrue(ConfigManager.get().getBoolean("is_vip") && ConfigManager.get().getBoolean("is_not_new_people"));
    }
}
