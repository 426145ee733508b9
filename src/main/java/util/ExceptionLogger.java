package util;

import android.util.Log;

/** Logs an exception that the caller handles. */
public final class ExceptionLogger {
    public static void log(Throwable t) {
        // Warning level under the ExceptionLogger tag, with the stack trace.
        Log.w("ExceptionLogger", t);
    }
}
