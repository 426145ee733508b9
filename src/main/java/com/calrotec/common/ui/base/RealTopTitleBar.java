package com.calrotec.common.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** The screens' title bar: a back button and a centred title, optionally padded below the status bar. */
public class RealTopTitleBar extends RelativeLayout {
    /**
     * Public so callers can style the title directly.
     */
    public TextView tvTitle;
    private final ImageView ivBack;

    public RealTopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels; at density 3 that is 144 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ivBack = new ImageView(context);
        ivBack.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        // A square back button at the bar's start, as tall as the bar.
        addView(ivBack, new LayoutParams(size, size));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setGravity(Gravity.CENTER);
        // The title is as tall as the bar and centred horizontally across the whole bar, not only
        // beside the back button.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        lp.addRule(CENTER_HORIZONTAL);
        addView(tvTitle, lp);
        // Starts with the dark arrow; screens with dark backgrounds switch it with
        // setBackModel(1).
        setBackModel(0);
    }

    public String getTitle() { return tvTitle.getText().toString(); }

    public void setTitle(String title) { tvTitle.setText(title); }

    public void setTitleColor(int color) { tvTitle.setTextColor(color); }

    /** Pads the bar by the status bar's height when the screen draws under the status bar. */
    public void setStatusBarHeight(boolean under) {
        // The id is 0 when the platform has no such dimension; the padding is then 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setPadding(0, under && id != 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
    }

    /** 0: white bar with a dark title; any other mode: transparent over the screen's own background. */
    public void setHeadBackgroundMode(int mode) {
        setBackgroundColor(mode == 0 ? Color.WHITE : Color.TRANSPARENT);
        // Other modes leave the title colour as it was set.
        if (mode == 0) setTitleColor(Color.BLACK);
    }

    /** 0: dark back arrow for light backgrounds; 1: white arrow for dark ones. */
    public void setBackModel(int mode) { ivBack.setColorFilter(mode == 1 ? Color.WHITE : Color.BLACK); }

    /** The back button calls [onBack]; when it answers false, the activity is closed. */
    public void setOnBackClickListener(Activity activity, Function0<Boolean> onBack) {
        ivBack.setOnClickListener(v -> {
            if (!onBack.invoke()) activity.finish();
        });
    }
}
