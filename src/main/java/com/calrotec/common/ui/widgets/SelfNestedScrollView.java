/*
 * A NestedScrollView that reports each touch event to an optional callback before its normal
 * handling, so a listener can react to a finger moving or lifting. Scrolling behaviour is
 * unchanged, because every event still goes to the parent class.
 */
package com.calrotec.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class SelfNestedScrollView extends NestedScrollView {

    /**
     * Null until a callback is set; while null, touch events skip the callback.
     */
    public ScrollCallback scrollCallBack;

    public SelfNestedScrollView(Context context) {
       this(context, null);
    }

    public SelfNestedScrollView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SelfNestedScrollView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
       super(context, attributeSet, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {

        // The callback runs before super.onTouchEvent, so it sees each event before the view
        // scrolls in response.
        if(scrollCallBack != null) {

            // Every action other than ACTION_UP, including DOWN and CANCEL, is reported as a move.
            if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                scrollCallBack.onTouchUp();
            }
            else {
                scrollCallBack.onTouchMove();
            }
        }
        // Returns the parent's result unchanged, so the callback cannot consume or block an event.
        return super.onTouchEvent(motionEvent);
    }

    public void setOnScrollCallBack(ScrollCallback scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    public interface ScrollCallback {

        void onTouchMove();

        void onTouchUp();
    }
}
