/*
 * Keeps result listeners in a concurrent map keyed by string id. dispatchResult removes the
 * listener before calling it, so each registration fires at most once, and a repeated id is then
 * ignored.
 */
package sandbox;

import android.os.Bundle;

import util.ExceptionLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of result callbacks keyed by id.
 */
public final class ResultCallbacks {
    /**
     * Callback for receiving a result.
     */
    public interface ResultListener {
        void onResult(int requestId, String flowId, Bundle extras);
    }

    public static final Map<String, ResultListener> callbacks = new ConcurrentHashMap<String, ResultListener>();
    public static long nextId = -1L;

    public static void dispatchResult(String id, int result, String message, Bundle extras) {
        ResultListener client = callbacks.remove(id);
        if (client != null) {
            try {
                // The result and message are passed as requestId and flowId; a listener's
                // exception is logged, not rethrown.
                client.onResult(result, message, extras);
            } catch (Throwable e) {
                ExceptionLogger.log(e);
            }
        }
    }


}
