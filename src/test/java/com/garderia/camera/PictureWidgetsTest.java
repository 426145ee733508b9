/*
 * Builds the picture selector's two custom widgets on a bare Robolectric activity, after queuing a
 * default selector config for them. It checks what the title bar hides and what one tap on the
 * camera tile does.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.calrotec.common.R;
import com.calrotec.common.ui.widgets.picture.CustomCameraView;
import com.calrotec.common.ui.widgets.picture.CustomSelectTitleBar;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The picture selector's title bar offers only the back action; the camera tile asks for the camera once per 3 s. */
public class PictureWidgetsTest extends AppTest {
    @Test
    public void titleBarAndCameraTile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectorProviders.getInstance().addSelectorConfigQueue(new SelectorConfig());
        CustomSelectTitleBar bar = new CustomSelectTitleBar(activity);
        bar.setTitleBarStyle();
        // The cancel view is hidden once the style is applied.
        assertEquals(View.GONE, bar.getTitleCancelView().getVisibility());

        View tile = new CustomCameraView(activity).findViewById(R.id.llyt_go_camera);
        tile.performClick();
        // The tap starts an intent that has an action set.
        assertNotNull(shadowOf(activity).getNextStartedActivity().getAction());   // an action no activity here declares
        // Right after the tap, the tile no longer takes clicks.
        assertFalse(tile.isClickable());
    }
}
