/*
 * Static helpers that layouts call to set a numbered click listener, a height, a top margin or a
 * background resource. The two size helpers edit the view's current layout params and set them
 * back, so the view lays out again with the change.
 */
package com.tortazo.databinding;

import android.view.View;
import android.view.ViewGroup;

/** Binding adapters of the layouts: numbered clicks, sizes and backgrounds. */
public final class BindData {

    /** Click of the view bound with the given number. */
    public interface OnClickListener {
        void onClick(int id);
    }

    public static void bindClick(View view, OnClickListener listener, int id) {
        // A null listener clears the click handler. Otherwise a click reports the fixed id, not
        // the view.
        view.setOnClickListener(listener == null ? null : v -> listener.onClick(id));
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setTopMargin(View view, int margin) {
        // The view needs layout params first. Null params throw, and so do params that aren't
        // MarginLayoutParams, which fail the cast.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setBackground(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }
}
