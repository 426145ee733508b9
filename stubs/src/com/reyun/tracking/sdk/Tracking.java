// Stand-in for Reyun tracking, no network: init answers the attribution listener (code 200, {"info":{"result":...}}) with "organic", or the channel named by the system property reyun.attribution.
package com.reyun.tracking.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.Collections;

public class Tracking {
    private static AttributionQueryListener listener;

    public interface AttributionQueryListener {
        void onComplete(int code, String result);
    }

    public static void setAttributionQueryListener(AttributionQueryListener l) {
        listener = l;
    }

    public static void initWithKeyAndChannelId(Application application, InitParameters params) {
        String channel = System.getProperty("reyun.attribution", "");
        String result = channel.isEmpty() ? "organic" : channel;
        String json = new Gson().toJson(Collections.singletonMap("info", Collections.singletonMap("result", result)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(200, json);
        });
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }
}
