package network;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LogHelper {
    static {
        // Touches the default logger so that its class is initialised.
        HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;
    }

    /**
     * Sends the text at info level and with no throwable.
     */
    public static void log(String text) {
        Platform.get().log(text, Platform.INFO, null);
    }
}
