/*
 * Walks the first launch from the privacy agreement on SplashActivity to the screen the app lands
 * on. The stored agreePrivacy flag, the cached attribution and the attribution system property
 * decide whether that is MainActivity or the new-user guide. agreed() ticks the box and confirms,
 * the other tests preset ConfigManager, and the last test returns after more than 15 s in the
 * background.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import app.preview.ConfigManager;
import com.calrotec.app_real.activity.RealProcessActivity;
import com.calrotec.common.activity.PrivacyActivity;
import com.calrotec.common.model.UserInfoModel;
import com.garderia.camera.activity.MainActivity;
import com.garderia.camera.activity.SplashActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubs.run.Device;

public class SplashFlowTest extends AppTest {
    Device agreed() {
        Device device = start();
        // The box has to be ticked before confirming; the next test shows that confirming without
        // it does nothing but toast.
        device.click("check_agreement");
        device.click("layout_confirm");
        return device;
    }

    @Test
    public void cancelClosesTheApp() {
        Device device = start();
        device.click("layout_cancel");
        // Cancelling finishes every activity, so the device's stack ends up empty.
        assertTrue(device.stack.isEmpty());
    }

    @Test
    public void agreeingNeedsTheBoxTicked() {
        Device device = start();
        device.click("layout_confirm");
        assertFalse(ConfigManager.get().getBoolean("agreePrivacy"));
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(device.dump().contains("#check_agreement"));
    }

    @Test
    public void agreedUserSeesNoDialogOnTheNextLaunch() {
        ConfigManager.get().putBoolean("agreePrivacy", true);
        start().waitMs(5000);
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void cachedAttributionOpensOneMainScreen() {
        ConfigManager.get().putBoolean("agreePrivacy", true);
        ConfigManager.get().putString("attribution", "{\"info\":{\"result\":\"organic\"}}");
        start().waitMs(5000);
        // With a cached attribution, MainActivity must be in the stack exactly once, not started a
        // second time.
        assertEquals(1, device.stack.stream().filter(c -> c.get() instanceof MainActivity).count());
    }

    @Test
    public void storedAttributionThatIsNoJsonStillOpensTheMainScreen() {
        ConfigManager.get().putBoolean("agreePrivacy", true);
        ConfigManager.get().putString("attribution", "error");
        start().waitMs(5000);
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Device device = start();
        TextView text = (TextView) device.find("text_content");
        // The agreement text holds the links as ClickableSpans, in the same order as pages, so
        // span 0 must open the agreement and span 1 the privacy page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[] pages = {"/web/agreement.html", "/web/privacy.html"};
        for (int type = 0; type < 2; type++) {
            links[type].onClick(text);
            // settle() runs the start that the span's onClick queued, before top() is read.
            device.settle();
            assertTrue(device.top() instanceof PrivacyActivity);
            WebView page = (WebView) ((ViewGroup) device.find("layout_container")).getChildAt(0);
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith(pages[type]));
            device.back();
        }
        assertTrue(device.top() instanceof SplashActivity);
    }

    @Test
    public void organicUserGetsAnIdAndAnAccountThenMainScreen() {
        Device device = agreed();
        device.waitMs(5000);
        assertTrue(ConfigManager.get().getBoolean("agreePrivacy"));
        String androidId = Settings.Secure.getString(device.app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The id the app stores must be this device's ANDROID_ID.
        assertEquals(androidId, ConfigManager.get().getString("oaIdOrImei"));
        assertNotNull(ConfigManager.get().getObject("user_info", UserInfoModel.class).getUserId());
        assertFalse(ConfigManager.get().getBoolean("is_vip"));
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void attributedUserLandsOnTheNewUserGuide() {
        System.setProperty("reyun.attribution", "kuaishou");
        Device device = agreed();
        device.waitMs(5000);
        assertTrue(ConfigManager.get().getBoolean("isGenuine"));
        assertTrue(device.top() instanceof RealProcessActivity);
    }

    @Test
    public void returningAfterFifteenSecondsShowsTheSplashAgain() {
        Device device = agreed();
        device.waitMs(5000);
        device.home();
        // 16 s in the background is longer than the 15 s after which the app shows the splash
        // again.
        device.waitMs(16000);
        device.open();
        assertTrue(device.dump(), device.top() instanceof SplashActivity);
        // The splash must have been started with launch_type 2; 1 is the default used if the extra
        // is missing.
        assertEquals(2, device.top().getIntent().getIntExtra("launch_type", 1));
        device.waitMs(5000);
        assertTrue(device.top() instanceof MainActivity);
    }
}
