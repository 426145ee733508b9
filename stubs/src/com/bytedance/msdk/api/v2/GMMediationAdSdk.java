// Stand-in for the GroMore mediation SDK: no network; initialize marks the config loaded on the main looper and tells the registered callbacks.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            flush();
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        waiting.add(callback);
        if (configLoaded) new Handler(Looper.getMainLooper()).post(GMMediationAdSdk::flush);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        waiting.remove(callback);
    }

    private static void flush() {
        List<GMSettingConfigCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (GMSettingConfigCallback callback : callbacks) callback.configLoad();
    }

    /**
     * Empty here: the real SDK starts loading ads for the listed units, but this makes no request.
     */
    public static void preload(Activity activity, List<GMPreloadRequestInfo> requests, int parallel, int interval) {
    }

    /**
     * Ignored here; the real SDK keeps this info for segment matching.
     */
    public static void setUserInfoForSegment(GMConfigUserInfoForSegment info) {
    }
}
