/*
 * Extends the platform WebView. It turns on JavaScript, DOM storage and media playback without a
 * gesture, sets a plain WebViewClient, and adds a bridge object to the page under the name
 * "javaScript". Page calls to method are posted to the UI thread and passed to the JsListener.
 * Page calls to data return the DataListener's answer directly, or "" when no listener is set. The
 * app calls into the page with js, which builds a javascript: URL. The first instance stores the
 * application context in a static field.
 */
package com.tortazo.databinding.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page view of the data-binding library (the system WebView; TenCentX5WebView is its X5 twin): the page calls the app
 * through the "javaScript" object (method → JsListener, data → DataListener), the app calls the page with js(...).
 */
public class WebView extends android.webkit.WebView {
    /**
     * Only the first constructor that runs sets this, and it uses getApplicationContext, so no
     * Activity is held. Later instances leave it unchanged.
     */
    public static Context application;

    private JsListener jsListener;
    private DataListener dataListener;

    public interface CallBack {
    }

    public interface DataListener {
        String data(String key, String... params);
    }

    public interface JsListener {
        void jsLoad(String method, String... params);
    }

    public interface WebLoadListener {
        Bitmap getDefaultVideoPoster();

        View getVideoLoadingProgressView();

        void onPageFinished(String url);

        void onProgressChanged(int progress);

        void onReceivedTitle(String title);

        WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

        boolean shouldOverrideUrlLoading(String url);
    }

    /**
     * No overrides, so links followed in the page load inside this view rather than in another
     * app.
     */
    public static class DefWebViewClient extends WebViewClient {
    }

    public WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (application == null) {
            application = context.getApplicationContext();
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets page audio and video start without the user tapping.
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new DefWebViewClient());
        addJavascriptInterface(new JavaScript(), "javaScript");
    }

    /** The object the page calls. */
    public class JavaScript {
        @JavascriptInterface
        public void method(String method, String... params) {
            // Bridge methods run on a WebView background thread. post moves the listener call onto
            // the UI thread, and the listener is read only there, so a listener set in the
            // meantime is the one called.
            post(() -> {
                if (jsListener != null) {
                    jsListener.jsLoad(method, params);
                }
            });
        }

        @JavascriptInterface
        public String data(String key, String... params) {
            // Unlike method, this runs on the bridge thread, not the UI thread, and the page waits
            // for the returned string.
            return dataListener == null ? "" : dataListener.data(key, params);
        }
    }

    public void setJsListener(JsListener jsListener) {
        this.jsListener = jsListener;
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /** Runs javascript:method('p1','p2',...) in the page, or method() without params. */
    public void js(String method, List<String> params) {
        StringBuilder args = new StringBuilder();
        if (params != null) {
            for (String param : params) {
                // Each param is wrapped in single quotes, with a comma before all but the first.
                // For example, method "show" with params a and b gives javascript:show('a','b'). A
                // null or empty list gives javascript:show().
                args.append(args.length() == 0 ? "'" : ",'").append(param).append("'");
            }
        }
        loadUrl(String.format("javascript:%s(%s)", method, args));
    }

    public static void loadUrl(WebView webView, String url) {
        // A null or empty url is ignored, so the current page stays loaded.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    public static void js(WebView webView, String method, List<String> params) {
        webView.js(method, params);
    }

    /** A GET request of the main frame for the url. */
    public static WebResourceRequest url2request(String url) {
        // Anonymous request that parses the url on each getUrl call and returns a new empty header
        // map each time.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }
}
