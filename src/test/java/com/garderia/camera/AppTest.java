package com.garderia.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import com.jalrabex.task.Manager;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.run.Device;
import stubs.server.StubServer;

/** The app started on the device stand-in, its servers on the stub server; closed after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The task module keeps the server address of its first start in the process (TaskApi.client): that test's port. */
    static int firstPort;
    /**
     * port() runs during construction, so an override must not read the subclass's own fields; 0
     * lets the server pick a free port.
     */
    final StubServer server = StubServer.start(port());

    int port() { return 0; }
    Device device;

    Device start() {
        // The device talks to this test's own stub server.
        return device = new Device("http://127.0.0.1:" + server.port());
    }

    /** A new user: the app's start, the agreement accepted, the splash ad over. */
    Device pastSplash() {
        start();
        device.click("check_agreement");
        device.click("layout_confirm");
        device.waitMs(5000);
        return device;
    }

    /** The camera screen's shutter, its sensor seeing the picture in this file (permissions granted first if asked). */
    void shoot(String picture) throws Exception {
        // Asked only the first time; once granted, the shutter is tapped directly.
        if (device.app.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            device.click("layout_confirm");
            device.answerPermissions(true);
        }
        System.setProperty("camera.photo", picture);
        device.click("ivCameraBtn");
        // Cleared at once so a later shot cannot see this picture.
        System.clearProperty("camera.photo");
    }

    @After
    public void stop() {
        // Recorded once, after the first test that started the task module; later tests keep that
        // port.
        if (firstPort == 0 && Manager.getInstance().getContext() != null) firstPort = server.port();
        if (device != null) device.close();
        server.stop();
        // Cleared so a value set in one test does not reach the next.
        System.clearProperty("reyun.attribution");
    }
}
