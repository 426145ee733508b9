/*
 * A FrameLayout that inflates a camera-entry layout into itself and opens a camera screen by
 * intent action when its button is tapped. Repeat taps are blocked for three seconds after each
 * launch.
 */
package com.calrotec.common.ui.widgets.picture;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.calrotec.common.R;
import com.calrotec.common.model.FunTypeEnum;

import app.preview.ConfigManager;

public class CustomCameraView extends FrameLayout {

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomCameraView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Every constructor funnels into this one, so the layout is inflated exactly once per
        // instance.
        inflateLayout();
    }

    public void inflateLayout() {

        // View.inflate attaches the layout to this view and returns this view, so llyt_go_camera
        // must exist in ps_custom_camera_layout or the listener setup below fails on null.
        View view = View.inflate(getContext(), R.layout.ps_custom_camera_layout, this).findViewById(R.id.llyt_go_camera);

        // Reads the stored entry type, falling back to the SKY_CODE value when none is saved.
        int enterType = ConfigManager.getInstance().getInt("funEnterType", FunTypeEnum.SKY_CODE.getCode());

        if(enterType != FunTypeEnum.SKY_CODE.getCode() && enterType != FunTypeEnum.FACE_VAGUE_CODE.getCode()) {
            FunTypeEnum.EXTRACT_CODE.getCode();
        }

        //-------------------------------------------------------------------------------------------
        //设置相机单击事件
        //-------------------------------------------------------------------------------------------
        view.setOnClickListener(v -> {

            // Disabling clicks first stops a quick double tap from launching the activity twice.
            v.setClickable(false);

            Intent intent = new Intent();
            // An implicit intent: the target is whichever activity declares this action in its
            // intent filter.
            intent.setAction("com.qiong.weiguang.main.activity.CameraActivity");
            getContext().startActivity(intent);

            // Clicks come back 3000 ms later, so at most one launch can happen in any three-second
            // window.
            v.postDelayed(new Runnable() {

                @Override
                public void run() {
                    v.setClickable(true);
                }
            }, 3000L);
        });
    }
}
