/*
 * Exercises the device-id lookup under Robolectric's application context: the cached record, the
 * id taken from it, the record's checksum, and the default once the content is emptied.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import device.DeviceIds;
import device.DeviceInfo;
import device.DeviceInfoProvider;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** device: the id is the stored record's content, read once; with empty content it is the default id. */
public class DeviceIdTest extends AppTest {
    @Test
    public void idIsTheStoredRecordOrTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfo info = DeviceInfoProvider.getInfo(context);
        // A second lookup returns the same object, so the id lookup sees the content change made
        // below.
        assertSame(info, DeviceInfoProvider.getInfo(context));
        assertEquals(info.getContent(), DeviceIds.getDeviceId(context));
        assertNotEquals(0L, info.checksum);
        info.setContent("");
        assertEquals("ffffffffffffffffffffffff", DeviceIds.getDeviceId(context));
        // With nothing to sum, the checksum is zero.
        assertEquals(0L, DeviceInfoProvider.computeChecksum(null));
    }
}
