package network;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LogHelper {
    static {
        // Touches the default logger so that its class is initialised.
        HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;
    }

    /**
     * Sends the text with level 4 and no throwable.
     */
    public static void log(String text) {
        Platform.get().log(text, 4, null);
    }
}
