/*
 * Builds Retrofit service proxies on an OkHttp client configured from the public fields, and
 * caches each proxy by its class. Fields must be set before the first createService call for a
 * class, since proxies already cached keep the settings they were built with. Application
 * interceptors are added in a fixed order, and each one added earlier wraps those added after it.
 * The disk cache and the offline interceptor are set up only when a Context is given.
 */
package network;

import android.content.Context;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Builds service instances and caches one per service class. */
public class ServiceFactory {
    /**
     * Static, so it is shared by every factory instance; the key is the service class alone, so a
     * class built by one factory is returned by all of them.
     */
    public static final Map<Class, Object> serviceCache = new ConcurrentHashMap<>();
    public Context context;
    public boolean loggingEnabled = true;
    public String baseUrl;
    public boolean redirectEnabled = true;
    public List<Interceptor> interceptors = new ArrayList<>();
    public List<Interceptor> networkInterceptors = new ArrayList<>();
    /**
     * Connect, read and write timeouts are counted in seconds through TimeUnit.SECONDS.
     */
    public long connectTimeout = 8;
    public long readTimeout = 8;
    public long writeTimeout = 8;
    public int maxRetries = 0;
    public List<String> redactedHeaders = new ArrayList<>();
    public Converter.Factory converterFactory;
    public Dns dns = Dns.SYSTEM;
    public FailureListener failureListener;
    /**
     * Maximum cache size in bytes: 10 * 1024 * 1024 = 10485760.
     */
    public long cacheSize = 10 * 1024 * 1024; // 10MB
    public File cacheDir;
    public CallAdapter.Factory callAdapterFactory;
    public boolean useSystemProxy = false;

    public ServiceFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ServiceFactory addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public ServiceFactory setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        return this;
    }

    public <T> T createService(Class<T> service) {
        if (serviceCache.containsKey(service)) {
            return (T) serviceCache.get(service);
        }
        // Locks on the class object so that only one thread builds a given service; the second
        // check catches a proxy stored while this thread waited.
        synchronized (service) {
            if (serviceCache.containsKey(service)) {
                return (T) serviceCache.get(service);
            }
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);

            if (converterFactory != null) {
                retrofitBuilder.addConverterFactory(converterFactory);
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, java.util.concurrent.TimeUnit.SECONDS)
                    .readTimeout(readTimeout, java.util.concurrent.TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, java.util.concurrent.TimeUnit.SECONDS);
            // Connections go direct unless the system proxy is requested.
            if (!useSystemProxy) {
                builder.proxy(Proxy.NO_PROXY);
            }

            builder.dns(dns);

            if (redirectEnabled) {
                // Added first, so the redirect check is the outermost interceptor and wraps every
                // one below it.
                builder.addInterceptor(new RedirectInterceptor());
            }

            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            if (failureListener != null) {
                builder.addInterceptor(new FailureNotifyInterceptor(failureListener));
            }

            if (loggingEnabled) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                for (String name : redactedHeaders) logging.redactHeader(name);
                builder.addInterceptor(logging);
            }
            if (maxRetries > 0) {
                // Retry sits inside the failure listener and logging, so those two see each call
                // once, after all attempts.
                builder.addInterceptor(new RetryInterceptor(maxRetries));
            }

            if (context != null) {
                // The default directory is written back into the field, so later services reuse
                // it.
                if (cacheDir == null) {
                    cacheDir = new File(context.getCacheDir(), "okhttp");
                }
                // One cache directory per service class, as each client opens its own Cache.
                Cache cache = new Cache(new File(cacheDir, service.getName()), cacheSize);
                builder.cache(cache);
                // Added after retry, so connectivity is checked again on every attempt.
                builder.addInterceptor(new OfflineCacheInterceptor(context));
            }
            for (Interceptor interceptor : networkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }

            retrofitBuilder.client(builder.build());
            if (callAdapterFactory != null) {
                retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            }

            Object api = retrofitBuilder
                    .build()
                    .create(service);
            // The proxy is stored only after it is fully built, so the unlocked fast path never
            // sees a half-built proxy.
            serviceCache.put(service, api);
            return (T) api;
        }
    }

}
