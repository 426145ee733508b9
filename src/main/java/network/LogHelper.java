package network;

import hc.protected_;

public final class LogHelper {
    static {
        // Touches the default logger so that its class is initialised.
        LoggingInterceptor.Logger logger = LoggingInterceptor.Logger.DEFAULT;
    }

    /**
     * Sends the text with level 4 and no throwable.
     */
    public static void log(String text) {
        protected_.native__3().if__3(text, 4, null);
    }
}
