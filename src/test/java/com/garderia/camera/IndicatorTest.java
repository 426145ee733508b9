/*
 * Applies an attribute set built by Robolectric to fresh indicator options and reads back what it
 * set, then checks that a null set leaves the options alone.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import app.indicator.IndicatorOptions;
import app.indicator.IndicatorStyler;
import com.zhpan.indicator.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** app.indicator: a layout's indicator attributes set the options; unset ones take the defaults. */
public class IndicatorTest extends AppTest {
    @Test
    public void attributesSetTheOptions() {
        Context context = RuntimeEnvironment.getApplication();
        IndicatorOptions options = new IndicatorOptions();
        IndicatorStyler.applyAttributes(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.vpi_slider_radius, "5px").addAttribute(R.attr.vpi_orientation, "1").build(), options);
        // A 5px slider radius yields a slider width of 10, twice the radius.
        assertEquals(10f, options.sliderWidth, 0);
        assertEquals(1, options.orientation);
        // The checked colour was not in the set, so it keeps its default.
        assertEquals(Color.parseColor("#6C6D72"), options.checkedColor);

        IndicatorOptions untouched = new IndicatorOptions();
        IndicatorStyler.applyAttributes(context, null, untouched);
        // With no attribute set, the width stays 0.
        assertEquals(0f, untouched.sliderWidth, 0);
    }
}
