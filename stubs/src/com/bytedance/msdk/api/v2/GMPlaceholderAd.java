// Stand-in for the GroMore mediation SDK: base of its ads; shows a placeholder "广告" view that ends after 3 s or on a tap; callbacks on the main looper.
package com.bytedance.msdk.api.v2;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class GMPlaceholderAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private View view;
    private Runnable timeUp;

    public boolean isReady() {
        return ready;
    }

    /**
     * Always null here, even after a show; the real SDK's ads give the price info of the shown ad.
     */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        remove();
        ready = false;
    }

    protected void loaded(Runnable callbacks) {
        handler.post(() -> {
            ready = true;
            callbacks.run();
        });
    }

    protected void show(ViewGroup parent, Runnable shown, Runnable timedOut, Runnable tapped) {
        ready = false;
        TextView v = new TextView(parent.getContext());
        v.setText("广告");
        v.setTextSize(40);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF1565C0);
        v.setOnClickListener(x -> end(tapped));
        view = v;
        parent.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        timeUp = () -> end(timedOut);
        handler.post(shown);
        handler.postDelayed(timeUp, 3000);
    }

    private void end(Runnable last) {
        if (view == null) return;
        handler.removeCallbacks(timeUp);
        remove();
        handler.post(last);
    }

    private void remove() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
