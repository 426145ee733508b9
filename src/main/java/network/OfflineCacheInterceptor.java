/*
 * Rewrites each request's cache policy from the device's connectivity at the moment the request
 * passes through, reading that state through the Context given at construction.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Serves requests from the cache while offline and from the network while connected. */
public class OfflineCacheInterceptor implements Interceptor {
    public Context context;

    public OfflineCacheInterceptor(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does a network that exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        boolean available = isNetworkAvailable();
        // The builder replaces any Cache-Control the caller set; offline, FORCE_CACHE makes OkHttp
        // answer 504 when the cache has no usable response, and online, FORCE_NETWORK skips
        // reading the cache.
        Request request = originalRequest.newBuilder()
                .cacheControl(!available
                                ?CacheControl.FORCE_CACHE
                                :CacheControl.FORCE_NETWORK)
                .build();
        return chain.proceed(request);
    }
}
