package network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** For responses with status 300 or above, repeats the original request
 * against the URL the response was finally served from, if that URL differs.
 */
public class RedirectInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Responses below 300 are returned as they are.
        if (response.code() < 300) {
            return response;
        }
        HttpUrl url = request.url();
        // When the final URL is the same, the response is returned without making a second
        // request.
        if (url.equals(response.request().url())) {
            // same URL, nothing to follow
            return response;
        }
        // Only the URL is replaced. The method, headers and body are taken from the original
        // request.
        response.close();
        return chain.proceed(request.newBuilder()
                .url(response.request().url())
                .build());
    }
}
