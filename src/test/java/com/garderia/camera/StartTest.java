package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.preview.AppSettings;
import com.garderia.camera.activity.SplashActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.run.Device;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    final StubServer server = StubServer.start(0);
    Device device;

    Device start() {
        return device = new Device("http://127.0.0.1:" + server.port());
    }

    @After
    public void stop() {
        if (device != null) device.close();
        server.stop();
    }

    @Test
    public void firstLaunchShowsTheAgreementOverTheSplash() {
        Device device = start();
        assertEquals("northwind", AppSettings.INSTANCE.getAppConfig().getChannel());
        assertTrue(device.top() instanceof SplashActivity);
        String screen = device.dump();
        assertTrue(screen, screen.contains("#check_agreement") && screen.contains("#layout_confirm") && screen.contains("#layout_cancel"));
        assertTrue(screen, screen.contains("《用户协议》") && screen.contains("《隐私协议》"));
    }
}
