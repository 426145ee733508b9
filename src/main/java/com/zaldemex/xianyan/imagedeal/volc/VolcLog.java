/*
 * Writes a message at INFO level through OkHttp's Platform logger, passing no exception.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import okhttp3.internal.platform.Platform;

public final class VolcLog {

    public static void log(String msg) {
        Platform.get().log(msg, Platform.INFO, null);
    }

}
