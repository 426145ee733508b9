/*
 * Checks that a fresh launch reports the northwind channel and shows SplashActivity under the
 * agreement dialog.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.preview.AppSettings;
import com.garderia.camera.activity.SplashActivity;
import org.junit.Test;
import stubs.run.Device;

public class StartTest extends AppTest {
    @Test
    public void firstLaunchShowsTheAgreementOverTheSplash() {
        Device device = start();
        assertEquals("northwind", AppSettings.INSTANCE.getAppConfig().getChannel());
        assertTrue(device.top() instanceof SplashActivity);
        String screen = device.dump();
        // The dump is the failure message, and the dialog's checkbox, confirm and cancel views
        // must all be present in it.
        assertTrue(screen, screen.contains("#check_agreement") && screen.contains("#layout_confirm") && screen.contains("#layout_cancel"));
        assertTrue(screen, screen.contains("《用户协议》") && screen.contains("《隐私协议》"));
    }
}
