package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.garderia.camera.activity.MainActivity;
import com.garderia.camera.activity.SettingActivity;
import design.PicDesignType;
import launcher.PicDesignLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The splash does not hand over to the main screen yet, so these start MainActivity / SettingActivity directly.
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Taps the view and opens the screen it starts; returns that screen. */
    static Activity tap(Activity from, int id, String screen) throws Exception {
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("." + screen));
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        assertFalse(opened.isFinishing());
        return opened;
    }

    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    @Test
    public void tabsSwitchBetweenHomeAndMine() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, R.id.img1));
        main.findViewById(R.id.mineFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, R.id.cl_about) && !shown(main, R.id.img1));
        main.findViewById(R.id.homeFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, R.id.img1));
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tiles = {R.id.img1, R.id.img2, R.id.img3};
        PicDesignType[] types = {PicDesignType.PIC_DESIGN_OLD_COLOR, PicDesignType.PIC_DESIGN_FILTER, PicDesignType.PIC_DESIGN_DEFOG};
        for (int i = 0; i < tiles.length; i++) {
            tap(main, tiles[i], "CameraActivity");
            assertEquals(types[i].getValue(), PicDesignLauncher.INSTANCE.getType());
        }
        tap(main, R.id.img4, "TemplateListActivity");
        tap(main, R.id.setting, "SettingActivity");
    }

    @Test
    public void settingsOpenTheirScreens() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.cl_individuation, "IndividuationActivity");
        tap(settings, R.id.cl_about, "NatureAboutActivity");
        assertEquals(0, tap(settings, R.id.cl_service, "PrivacyActivity").getIntent().getIntExtra("type", -1));
        assertEquals(1, tap(settings, R.id.cl_privacy, "PrivacyActivity").getIntent().getIntExtra("type", -1));
    }
}
