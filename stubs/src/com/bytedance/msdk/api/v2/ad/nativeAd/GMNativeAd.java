// Stand-in for the GroMore mediation SDK: an express native ad; render() makes its placeholder view, shown once attached.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class GMNativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView view;
    private GMNativeExpressAdListener listener;

    GMNativeAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setOnClickListener(v -> listener.onAdClick());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { handler.post(() -> listener.onAdShow()); }

            @Override
            public void onViewDetachedFromWindow(View v) { }
        });
    }

    public boolean isExpressAd() { return true; }

    public void setNativeAdListener(GMNativeExpressAdListener listener) { this.listener = listener; }

    /**
     * Always reports the fixed size -1 by -2, whatever was asked; the real SDK reports the size it
     * rendered.
     */
    public void render() { handler.post(() -> listener.onRenderSuccess(-1, -2)); }

    public View getExpressView() { return view; }

    public void destroy() { handler.removeCallbacksAndMessages(null); }
}
