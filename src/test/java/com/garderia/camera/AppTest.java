package com.garderia.camera;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.run.Device;
import stubs.server.StubServer;

/** The app started on the device stand-in, its servers on the stub server; closed after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** One port for all tests: the task module keeps the first server address of the process (TaskApi.client). */
    static int port;
    final StubServer server = StubServer.start(port);
    { port = server.port(); }
    Device device;

    Device start() {
        return device = new Device("http://127.0.0.1:" + server.port());
    }

    @After
    public void stop() {
        if (device != null) device.close();
        server.stop();
        System.clearProperty("reyun.attribution");
    }
}
