/*
 * Reads indicator attributes from an XML attribute set into an IndicatorOptions object, using
 * built-in defaults for any attribute that is not set.
 */
package app.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhpan.indicator.R;

import display.DisplayUtils;

public class IndicatorStyler {

    public static void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs, IndicatorOptions indicatorOptions) {
        // Without an attribute set, nothing is read and the options keep whatever values they
        // already had.
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        int slideMode = typedArray.getInt(R.styleable.IndicatorView_vpi_slide_mode, 0);
        int indicatorStyle = typedArray.getInt(R.styleable.IndicatorView_vpi_style, 0);
        int checkedColor = typedArray.getColor(R.styleable.IndicatorView_vpi_slider_checked_color, Color.parseColor("#6C6D72"));
        int normalColor = typedArray.getColor(R.styleable.IndicatorView_vpi_slider_normal_color, Color.parseColor("#8C18171C"));
        int orientation = typedArray.getInt(R.styleable.IndicatorView_vpi_orientation, 0);
        // Read as a dimension, so XML units resolve to pixels; the default is 8 dp converted to
        // pixels.
        float radius = typedArray.getDimension(R.styleable.IndicatorView_vpi_slider_radius, DisplayUtils.dpToPx(8.0F));

        indicatorOptions.setCheckedColor(checkedColor);
        indicatorOptions.setNormalColor(normalColor);
        indicatorOptions.setOrientation(orientation);
        indicatorOptions.setStyle(indicatorStyle);
        indicatorOptions.setSlideMode(slideMode);
        // Width and height are both the diameter, so a radius of 8 px gives a 16 x 16 px slider.
        indicatorOptions.setSliderSize(radius * 2, radius * 2);

        // Recycled only after every value is read, because the TypedArray must not be used once
        // recycled.
        typedArray.recycle();
    }
}
