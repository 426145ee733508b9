/*
 * Application interceptor that resends a request until it gets a 2xx response or runs out of
 * attempts; maxRetries counts extra attempts, so the request goes out at most maxRetries + 1
 * times.
 */
package network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    public int maxRetries;
    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = null;
        IOException ex = null;
        Request request = chain.request();
        // The interceptor is shared by all calls, so each call counts its own attempts.
        int attempts = 0;

        // With maxRetries 2 the loop runs for attempts 0, 1 and 2, so three sends in all.
        while (attempts <= maxRetries) {
            try {
                // Closes the earlier unsuccessful response so its connection is released before
                // the next send.
                if (response != null) {
                    response.close();
                }
                response = chain.proceed(request);
                if (response.isSuccessful()) {
                    return response;
                }
                ex = null;
            } catch (IOException e) {
                 ex = e;
            }
            attempts++;
        }
        // Only the last attempt decides the outcome: its exception is rethrown, otherwise its
        // unsuccessful response is returned.
        if (ex != null) {
            throw ex;
        }
        return response;
    }
}
