// Stand-in for the Tencent GDT (YLH) SDK: ad view type (the stand-in loads none).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    // The bidding result for GDT's server: none here to tell.
    public void sendWinNotification() {
    }

    public void sendLossNotification() {
    }
}
