/*
 * Walks the main screen's navigation on a simulated device: the bottom tabs, the four Home tiles
 * and the settings rows. opens clicks a view, checks the exact class of the screen on top and goes
 * back, so each step starts from the same screen. For the camera tiles it also reads the design
 * type the launcher singleton recorded. For the two policy rows it reads the type extra sent to
 * the shared policy screen.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.calrotec.common.activity.PrivacyActivity;
import com.garderia.camera.activity.CameraActivity;
import com.garderia.camera.activity.IndividuationActivity;
import com.garderia.camera.activity.MainActivity;
import com.garderia.camera.activity.NatureAboutActivity;
import com.garderia.camera.activity.SettingActivity;
import com.garderia.camera.activity.TemplateListActivity;
import design.PicDesignType;
import launcher.PicDesignLauncher;
import org.junit.Test;
import stubs.run.Device;

public class MainScreenTest extends AppTest {
    /** A new user past the agreement and the splash ad: the main screen. */
    Device main() {
        Device device = pastSplash();
        assertTrue(device.top() instanceof MainActivity);
        return device;
    }

    static void opens(Device device, String id, Class<?> screen) {
        device.click(id);
        // Comparing classes with assertEquals demands that exact screen, not a subclass of it.
        assertEquals(screen, device.top().getClass());
        device.back();
    }

    @Test
    public void tabsSwitchBetweenHomeAndMine() {
        Device device = main();
        device.click("mineFragment");
        // The Mine tab must show the about row and no longer contain the Home tile's id.
        assertTrue(device.dump().contains("#cl_about") && !device.dump().contains("#img1"));
        device.click("homeFragment");
        assertTrue(device.dump().contains("#img1"));
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        Device device = main();
        String[] tiles = {"img1", "img2", "img3"};
        PicDesignType[] types = {PicDesignType.PIC_DESIGN_OLD_COLOR, PicDesignType.PIC_DESIGN_FILTER, PicDesignType.PIC_DESIGN_DEFOG};
        for (int i = 0; i < tiles.length; i++) {
            opens(device, tiles[i], CameraActivity.class);
            // Each tile sets the launcher's type before the camera opens, and the value left there
            // must match that tile.
            assertEquals(types[i].getValue(), PicDesignLauncher.INSTANCE.getType());
        }
        opens(device, "img4", TemplateListActivity.class);
        opens(device, "setting", SettingActivity.class);
    }

    @Test
    public void settingsOpenTheirScreens() {
        Device device = main();
        device.click("setting");
        opens(device, "cl_individuation", IndividuationActivity.class);
        opens(device, "cl_about", NatureAboutActivity.class);
        String[] rows = {"cl_service", "cl_privacy"};
        for (int type = 0; type < 2; type++) {
            device.click(rows[type]);
            assertTrue(device.top() instanceof PrivacyActivity);
            // The service row is expected to send type 0 and the privacy row 1; -1 would mean the
            // extra is absent.
            assertEquals(type, device.top().getIntent().getIntExtra("type", -1));
            device.back();
        }
        // After each back, the settings screen is on top again.
        assertTrue(device.top() instanceof SettingActivity);
    }

    @Test
    public void settingsKeepOnePageWhenRecreated() {
        main().click("setting");
        // Recreates the top screen, the settings one, as a configuration change would. Restoring
        // its page and then adding another would leave two fragments.
        device.stack.get(device.stack.size() - 1).recreate();
        assertEquals(1, ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments().size());
    }
}
