/*
 * OkHttp application interceptor that passes each call through unchanged and reports failures to a
 * listener as a side effect.
 */
package network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Notifies the listener of requests that fail or get an error status (400 or above). */
public class FailureNotifyInterceptor implements Interceptor {
    public FailureListener listener;

    public FailureNotifyInterceptor(FailureListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response ret = chain.proceed(request);
            if (ret.code() >= 400) {
                // The listener is called with no null check, so it must be set before any call
                // runs.
                listener.onFailure(request);
            }
            return ret;
        } catch (IOException ex) {
            // Reports a transport failure, then rethrows it so the caller still sees the
            // exception.
            listener.onFailure(request);
            throw ex;
        }
    }
}
