package com.zaldemex.xianyan.imagedeal.volc;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public final class VolcLog {

    static {
        // The local is assigned but never used; only the class loading runs.
        HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;
    }

    public static void log(String msg) {
        // Every message is written at level 4 with no extra argument.
        Platform.get().log(msg, Platform.INFO, null);
    }

}
