package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.loader.ConfiguratorLoader;
import context.ConfigContext;
import java.net.URL;
import org.junit.Test;
import status.StatusRegistry;

/** app.config: a configurator that cannot be made is reported to the context, not thrown. */
public class ConfigTest extends AppTest {
    @Test
    public void aMissingConfiguratorIsReported() throws Exception {
        StatusRegistry registry = new StatusRegistry();
        // No configurator class exists for this file, so the error is recorded rather than thrown.
        ConfiguratorLoader.configure(new ConfigContext(registry), this, new URL("file:///config.groovy"));
        // The first report carries the loader's own message.
        assertEquals(ConfiguratorLoader.configuratorErrorMessage, registry.reports.get(0).message);
        assertTrue(registry.reports.get(0).cause instanceof ClassNotFoundException);
        ConfiguratorLoader.configure(new ConfigContext(null), this, null);   // nowhere to report: dropped
    }
}
