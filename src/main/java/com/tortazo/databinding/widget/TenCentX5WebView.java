/*
 * Wraps the X5 SDK WebView so it can be driven from data-binding layouts and can exchange calls
 * with page JavaScript. Each constructor runs the SDK's one-time global setup, applies settings,
 * installs DefWebViewClient and DefWebChromeClient, and registers a bridge object named
 * "javaScript". Both clients read the view's webLoadListener for video posters, progress, titles,
 * request interception and URL overriding, and fall back to SDK behaviour when it is absent or
 * returns nothing. Page calls go to jsListener on the main thread or to dataListener, while calls
 * into the page are sent as javascript: URLs.
 */
package com.tortazo.databinding.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenCentX5WebView extends com.tencent.smtt.sdk.WebView {
    /**
     * Compares the calling thread with the main looper's thread, so it is true only on the UI
     * thread.
     */
    private boolean isMain() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static class DefWebChromeClient extends WebChromeClient {

        /**
         * Linked by the view's setWebChromeClient override, so an instance built elsewhere stays
         * unlinked until it is passed to that method; the callbacks below use SDK defaults while
         * it is null.
         */
        public TenCentX5WebView mWebView;

        /**
         * The listener's poster wins only if it is non-null and not recycled; a null or recycled
         * bitmap, a missing view or a missing listener all fall back to the SDK default.
         */
        @Override
        @Nullable
        public Bitmap getDefaultVideoPoster() {
            if (null == mWebView) {
                return super.getDefaultVideoPoster();
            }

            if (null == mWebView.webLoadListener) {
                return super.getDefaultVideoPoster();
            }

            Bitmap bitmap = mWebView.webLoadListener.getDefaultVideoPoster();

            if (null == bitmap || bitmap.isRecycled()) {
                return super.getDefaultVideoPoster();

            } else {
                return bitmap;
            }
        }

        /**
         * Uses the listener's view when it returns one, else the SDK's default loading view.
         */
        @Override
        public View getVideoLoadingProgressView() {
            if (null == mWebView) {
                return super.getVideoLoadingProgressView();
            }

            if (null == mWebView.webLoadListener) {
                return super.getVideoLoadingProgressView();
            }

            View view = mWebView.webLoadListener.getVideoLoadingProgressView();

            if (null != view) {
                return view;

            } else {
                return super.getVideoLoadingProgressView();
            }
        }

        /**
         * 进度条
         */
        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            // The SDK handling runs first, then the listener gets the same progress value.
            super.onProgressChanged(view, newProgress);

            if (null == mWebView) {
                return;
            }

            if (null == mWebView.webLoadListener) {
                return;
            }

            mWebView.webLoadListener.onProgressChanged(newProgress);
        }

        /**
         * Title
         */
        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (null == mWebView) {
                return;
            }

            if (null == mWebView.webLoadListener) {
                return;
            }

            mWebView.webLoadListener.onReceivedTitle(title);
        }

        /**
         * Full-screen state: both are non-null only between onShowCustomView and onHideCustomView.
         */
        private View                                                    myView      = null;
        private IX5WebChromeClient.CustomViewCallback                   myCallback  = null;

        /**
         * 播放视频全屏时调用
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            // 已有全屏视图时，隐藏它并忽略本次请求
            if (myView != null) {
                // A second show request while already full screen leaves full screen instead, and
                // the new view is not shown.
                onHideCustomView();
                return;

            } else {
                // The web view is taken out of its parent and the video view is appended to that
                // same parent, so the video takes the web view's place in the layout tree.
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
                parent.addView(view);
            }

            // Kept so onHideCustomView can undo the swap and notify the player.
            myView = view;
            myCallback = customViewCallback;
        }

        /**
         * 隐藏视频全屏
         */
        @Override
        public void onHideCustomView() {
            // Does nothing when not full screen, so repeated hide calls are harmless.
            if (myView != null) {
                if (myCallback != null) {
                    // The player is told the view is gone before the swap back; the callback is
                    // cleared so it fires only once.
                    myCallback.onCustomViewHidden();
                    myCallback = null;
                }

                // The video view's parent is the container the web view was removed from, so the
                // web view returns to it.
                ViewGroup parent = (ViewGroup) myView.getParent();
                parent.removeView(myView);
                parent.addView(mWebView);
                myView = null;
            }
        }

        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        public void setmWebView(TenCentX5WebView mWebView) {
            this.mWebView = mWebView;
        }
    }

    /**
     * Routes page events to the view's webLoadListener. Each override first checks that the
     * WebView is a TenCentX5WebView with a listener; if not, it keeps the SDK default.
     */
    public static class DefWebViewClient extends WebViewClient {
        /**
         * 加载资源
         */
        @Override
        public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String url) {
            super.onLoadResource(webView, url);
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
            super.onPageFinished(webView, url);

            if (!(webView instanceof TenCentX5WebView)) {
                return;
            }

            TenCentX5WebView thisWebView = (TenCentX5WebView) webView;

            // Fires the data-binding inverse listener, so a two-way bound canGoBack value is read
            // again through getCanGoBack after each page load.
            if (null != thisWebView.mGoBackInverseBindingListener) {
                thisWebView.mGoBackInverseBindingListener.onChange();
            }

            if (null != thisWebView.webLoadListener) {
                thisWebView.webLoadListener.onPageFinished(url);
            }
        }

        /**
         * 加载失败
         */
        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest, com.tencent.smtt.export.external.interfaces.WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        /**
         * 加载失败
         */
        @Override
        public void onReceivedHttpError(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest, com.tencent.smtt.export.external.interfaces.WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        /**
         * 处理Https请求
         */
        @Override
        public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        /**
         * Copies every field of a platform response into a new SDK response, so listener code
         * written against android.webkit types can answer SDK requests.
         */
        private com.tencent.smtt.export.external.interfaces.WebResourceResponse android2tencent(WebResourceResponse responses) {
            com.tencent.smtt.export.external.interfaces.WebResourceResponse response = new com.tencent.smtt.export.external.interfaces.WebResourceResponse();
            response.setData(responses.getData());
            response.setResponseHeaders(responses.getResponseHeaders());
            response.setEncoding(responses.getEncoding());
            response.setMimeType(responses.getMimeType());
            response.setStatusCodeAndReasonPhrase(responses.getStatusCode(), responses.getReasonPhrase());
            return response;
        }

        /**
         * Returns a view, not a copy: each getter reads the SDK request on every call.
         */
        private WebResourceRequest tencent2android(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
            return new WebResourceRequest() {
                @Override
                public String getMethod() {
                    return request.getMethod();
                }

                @Override
                public Map<String, String> getRequestHeaders() {
                    return request.getRequestHeaders();
                }

                @Override
                public Uri getUrl() {
                    return request.getUrl();
                }

                @Override
                public boolean hasGesture() {
                    return request.hasGesture();
                }

                @Override
                public boolean isForMainFrame() {
                    return request.isForMainFrame();
                }

                @Override
                public boolean isRedirect() {
                    return request.isRedirect();
                }
            };
        }

        /**
         * Legacy URL-only overload. The URL is turned into a platform request with
         * WebView.url2request so the listener sees the same type as in the other overloads.
         */
        @Override
        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String url) {
            if (!(webView instanceof TenCentX5WebView)) {
                return super.shouldInterceptRequest(webView, url);
            }

            TenCentX5WebView thisWebView = (TenCentX5WebView) webView;

            if (null == thisWebView.webLoadListener) {
                return super.shouldInterceptRequest(webView, url);
            }

            WebResourceResponse response = thisWebView.webLoadListener.shouldInterceptRequest(WebView.url2request(url));

            // A null response means the listener did not intercept, so the engine loads the
            // resource normally.
            if (null == response) {
                return super.shouldInterceptRequest(webView, url);
            }

            return android2tencent(response);
        }

        /**
         * Same flow as the URL overload, with the SDK request wrapped instead of built from a
         * string.
         */
        @Override
        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
            if (!(webView instanceof TenCentX5WebView)) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            TenCentX5WebView thisWebView = (TenCentX5WebView) webView;

            if (null == thisWebView.webLoadListener) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            WebResourceResponse response = thisWebView.webLoadListener.shouldInterceptRequest(tencent2android(webResourceRequest));

            if (null == response) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            return android2tencent(response);
        }

        /**
         * The Bundle is not passed to the listener; it is only handed on to the SDK default.
         */
        @Override
        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest, Bundle bundle) {
            if (!(webView instanceof TenCentX5WebView)) {
                return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
            }

            TenCentX5WebView thisWebView = (TenCentX5WebView) webView;

            if (null == thisWebView.webLoadListener) {
                return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
            }

            WebResourceResponse response = thisWebView.webLoadListener.shouldInterceptRequest(tencent2android(webResourceRequest));

            if (null == response) {
                return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
            }

            return android2tencent(response);
        }

        /**
         * 是否拦截url加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
            // Returning true tells the engine the URL is handled here and must not be loaded. A
            // listener result of false still defers to the SDK default, which may decide
            // otherwise.
            if (!(webView instanceof TenCentX5WebView)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            TenCentX5WebView thisWebView = (TenCentX5WebView) webView;

            if (null == thisWebView.webLoadListener) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            if (!thisWebView.webLoadListener.shouldOverrideUrlLoading(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            return true;
        }
    }

    /**
     * 供页面js调用的接口
     */
    public class JavaScript implements Serializable {

        /**
         * Private, so only the enclosing view creates the bridge object it registers.
         */
        private JavaScript() {}

        /**
         * Called from page script as javaScript.method(name, ...args); work is passed to the
         * view's method, which moves to the main thread.
         */
        @JavascriptInterface
        public void method(String method, String... params) {
            TenCentX5WebView.this.method(method, params);
        }

        /**
         * Returns a string to page script synchronously; the value comes from dataListener with no
         * thread hop.
         */
        @JavascriptInterface
        public String data(String key, String... params) {
            return TenCentX5WebView.this.data(key, params);
        }
    }

    /**
     * Static across all instances: the first constructor to run clears it and does the SDK-wide
     * setup, so later instances skip it.
     */
    private static boolean first = true;
    /**
     * Callbacks registered by js(...) calls, keyed by JavaScript function name; registering the
     * same name again replaces the earlier callback.
     */
    private Map<String, WebView.CallBack> backMap;
    private WebView.DataListener         dataListener;
    /**
     * Default listener used until setWebLoadListener replaces it. It gives most decisions to
     * WebResourceHandler and passes itself as the first argument.
     */
    private WebView.WebLoadListener      webLoadListener = new WebView.WebLoadListener() {

        /**
         * 有些视频播放时需要显示一个出使画面
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            Bitmap bitmap;

            try {
                // Looks up the app's own launcher icon through the package manager and decodes it
                // as the poster.
                ApplicationInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).applicationInfo;
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), info.icon);

            } catch (Throwable e) {
                e.printStackTrace();
                // Any failure in the lookup or decoding falls back to WebResourceHandler's default
                // icon. A null result from decoding is not caught here, and DefWebChromeClient
                // then uses the SDK poster.
                bitmap = WebResourceHandler.getDefaultIcon(this);
            }

            return bitmap;
        }

        /**
         * 自定义视频播放加载进度
         */
        @Override
        public View getVideoLoadingProgressView() {
            return WebResourceHandler.getLoadingView(this);
        }

        /**
         * 页面加载
         */
        @Override
        public void onPageFinished(String url) {
            WebResourceHandler.notifyPageFinished(this, url);
        }

        /**
         * 进度条
         */
        @Override
        public void onProgressChanged(int progress) {
            WebResourceHandler.onProgressChanged(this, progress);
        }

        /**
         * Title
         */
        @Override
        public void onReceivedTitle(String title) {
            WebResourceHandler.onReceivedTitle(this, title);
        }

        /**
         * 是否拦截资源
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebResourceRequest webResourceRequest) {
            return WebResourceHandler.shouldInterceptRequest(this, webResourceRequest);
        }

        /**
         * 是否拦截url加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            // URLs that WebResourceHandler.isNonNetworkUrl accepts are reported as handled, so the
            // engine does not load them itself.
            return WebResourceHandler.isNonNetworkUrl(this, url);
        }
    };

    public TenCentX5WebView(Context context) {
        // The super constructor gets the application context, so getContext() in this class
        // returns the application, not an Activity.
        super(context.getApplicationContext());

        // Records the application context in the shared WebView.application field, but only if
        // nothing has been stored there yet.
        if (null == WebView.application) {
            WebView.application = getContext().getApplicationContext();
        }

        if (first) {
            first = false;
            // Global SDK setup runs once per process: downloads are allowed without Wi-Fi, loader
            // options are set, then the engine starts. Its callbacks only log.
            QbSdk.setDownloadWithoutWifi(true);
            Map<String, Object> map = new HashMap<>();
            map.put("use_private_classloader", true);
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);

            QbSdk.initX5Environment(getContext().getApplicationContext(), new QbSdk.PreInitCallback() {

                @Override
                public void onCoreInitFinished() {
                    Log.e("TenCentX5WebView", "onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean x5Core) {
                    Log.e("TenCentX5WebView", "onViewInitFinished:" + x5Core);
                }
            });
        }

        // Settings come first, then the two default clients; setWebChromeClient is the override
        // below, so the chrome client is linked back to this view.
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        // Exposes the bridge to page script under the global name "javaScript".
        addJavascriptInterface(new JavaScript(), "javaScript");
        // Created last, in every constructor; the js overloads that take a callback need it.
        backMap = new HashMap<>();
    }

    public TenCentX5WebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);

        if (null == WebView.application) {
            WebView.application = getContext().getApplicationContext();
        }

        if (first) {
            first = false;
            QbSdk.setDownloadWithoutWifi(true);
            Map<String, Object> map = new HashMap<>();
            map.put("use_private_classloader", true);
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);

            QbSdk.initX5Environment(getContext().getApplicationContext(), new QbSdk.PreInitCallback() {

                @Override
                public void onCoreInitFinished() {
                    Log.e("TenCentX5WebView", "onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean x5Core) {
                    Log.e("TenCentX5WebView", "onViewInitFinished:" + x5Core);
                }
            });
        }

        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        addJavascriptInterface(new JavaScript(), "javaScript");
        backMap = new HashMap<>();
    }

    public TenCentX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);

        if (null == WebView.application) {
            WebView.application = getContext().getApplicationContext();
        }

        if (first) {
            first = false;
            QbSdk.setDownloadWithoutWifi(true);
            Map<String, Object> map = new HashMap<>();
            map.put("use_private_classloader", true);
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);

            QbSdk.initX5Environment(getContext().getApplicationContext(), new QbSdk.PreInitCallback() {

                @Override
                public void onCoreInitFinished() {
                    Log.e("TenCentX5WebView", "onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean x5Core) {
                    Log.e("TenCentX5WebView", "onViewInitFinished:" + x5Core);
                }
            });
        }

        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        addJavascriptInterface(new JavaScript(), "javaScript");
        backMap = new HashMap<>();
    }

    /**
     * Same steps as the other constructors, with the private-browsing flag passed through to the
     * SDK view.
     */
    public TenCentX5WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context.getApplicationContext(), attrs, defStyleAttr, privateBrowsing);

        if (null == WebView.application) {
            WebView.application = getContext().getApplicationContext();
        }

        if (first) {
            first = false;
            QbSdk.setDownloadWithoutWifi(true);
            Map<String, Object> map = new HashMap<>();
            map.put("use_private_classloader", true);
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(getContext().getApplicationContext(), new QbSdk.PreInitCallback() {

                @Override
                public void onCoreInitFinished() {
                    Log.e("TenCentX5WebView", "onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean x5Core) {
                    Log.e("TenCentX5WebView", "onViewInitFinished:" + x5Core);
                }
            });
        }

        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        addJavascriptInterface(new JavaScript(), "javaScript");
        backMap = new HashMap<>();
    }

    /**
     * Set by the canGoBackAttrChanged binding; DefWebViewClient calls it after each page finishes.
     */
    private InverseBindingListener mGoBackInverseBindingListener;

    /**
     * BindingAdapter canGoBack
     */
    @BindingAdapter("canGoBackAttrChanged")
    public static void setCanGoBack(TenCentX5WebView view, InverseBindingListener listener) {
        view.mGoBackInverseBindingListener = listener;
    }

    /**
     * InverseBindingAdapter canGoBack
     */
    @InverseBindingAdapter(attribute = "canGoBack")
    public static boolean getCanGoBack(TenCentX5WebView view) {
        // Read by data binding after the inverse listener fires; it reflects the current history.
        return view.canGoBack();
    }

    /**
     * BindingAdapter goBack
     */
    @BindingAdapter("goBack")
    public static void goBack(TenCentX5WebView view, int step) {
        // Goes back at most step times and stops early when history runs out; for example, step 3
        // with one earlier page goes back once. A step of zero or less does nothing.
        while (step > 0 && view.canGoBack()) {
            view.goBack();
            step--;
        }
    }

    /**
     * BindingAdapter goForward
     */
    @BindingAdapter("goForward")
    public static void goForward(TenCentX5WebView view, int step) {
        // Same bounded loop as goBack, but forward through history.
        while (step > 0 && view.canGoForward()) {
            view.goForward();
            step--;
        }
    }

    private void initWebChromeClient() {
        setWebChromeClient(new DefWebChromeClient());
    }

    private void initWebViewClient() {
        setWebViewClient(new DefWebViewClient());
    }

    /**
     * WebView设置
     */
    private void initWebViewSettings() {
        // Later calls override earlier ones: zoom controls are switched on, then off again further
        // down, so zoom ends disabled.
        WebSettings webSettings = getSettings();

        webSettings.setBuiltInZoomControls(true); //支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setAppCacheEnabled(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);

        // JavaScript must be on for the bridge and the javascript: calls made by js(...) to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        // HTML5's geolocation API.
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);
        // This constant comes from the platform android.webkit.WebSettings and is passed to the
        // SDK settings.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webSettings.setDisplayZoomControls(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * BindingAdapter js
     */
    @BindingAdapter({"method"})
    public static void js(TenCentX5WebView webView, String method) {
        webView.js(method);
    }

    /**
     * BindingAdapter js
     */
    @BindingAdapter({"method", "callBack"})
    public static void js(TenCentX5WebView webView, String method, WebView.CallBack callBack) {
        webView.js(method, callBack);
    }

    /**
     * BindingAdapter js
     */
    @BindingAdapter({"method", "param"})
    public static void js(TenCentX5WebView webView, String method, String param) {
        webView.js(method, param);
    }

    /**
     * BindingAdapter js
     */
    @BindingAdapter({"method", "param", "callBack"})
    public static void js(TenCentX5WebView webView, String method, @NonNull String param, WebView.CallBack callBack) {
        webView.js(method, param, callBack);
    }

    /**
     * BindingAdapter js
     */
    @BindingAdapter({"method", "params"})
    public static void js(TenCentX5WebView webView, String method, @NonNull List<String> paramList) {
        webView.js(method, paramList);
    }

    /**
     * BindingAdapter js
     */
    @BindingAdapter({"method", "params", "callBack"})
    public static void js(TenCentX5WebView webView, String method, @NonNull List<String> paramList, WebView.CallBack callBack) {
        webView.js(method, paramList, callBack);
    }

    /**
     * BindingAdapter 加载html
     */
    @BindingAdapter({"data"})
    public static void loadData(TenCentX5WebView webView, String data) {
        webView.loadData(data);
    }

    /**
     * BindingAdapter 加载url
     */
    @BindingAdapter({"url"})
    public static void loadUrl(TenCentX5WebView webView, String url) {
        webView.loadUrl(url);
    }

    /**
     * BindingAdapter 加载url
     */
    @BindingAdapter({"url", "headers"})
    public static void loadUrl(TenCentX5WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    /**
     * BindingAdapter chromeClient
     */
    @BindingAdapter({"chromeClient"})
    public static void setWebChromeClient(TenCentX5WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /**
     * BindingAdapter viewClient
     */
    @BindingAdapter({"viewClient"})
    public static void setWebViewClient(TenCentX5WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /**
     * BindingAdapter userAgent
     */
    @BindingAdapter({"userAgent"})
    public static void userAgent(TenCentX5WebView webView, String agent) {
        webView.getSettings().setUserAgentString(agent);
    }

    /**
     * Bridge calls can arrive off the UI thread. If so, the same call is reposted to the view's
     * message queue and re-entered on the main thread, where jsListener is then called.
     */
    private void method(String method, String... params) {
        if (!isMain()) {
            post(new Runnable() {

                @Override
                public void run() {
                    method(method, params);
                }
            });
            return;
        }

        if (null != this.jsListener) {
            this.jsListener.jsLoad(method, params);
        }
    }

    /**
     * Answers directly on the calling thread and returns an empty string when no dataListener is
     * set.
     */
    private String data(String key, String... params) {
        if (null != this.dataListener) {
            return this.dataListener.data(key, params);
        }

        return "";
    }

    /**
     * js
     */
    public void js(final String method) {
        // Calls a page function with no arguments; for example, "refresh" becomes the URL
        // javascript:refresh().
        loadUrl(String.format("javascript:%s()", method));
    }

    /**
     * js
     */
    public void js(final String method, WebView.CallBack callBack) {

        if (null != callBack) {
            // A null callback is not stored, so any earlier callback for the same name stays.
            backMap.put(method, callBack);
        }
        js(method);
    }

    /**
     * js
     */
    public void js(final String method, @NonNull final String param) {
        // JSONObject.quote wraps the argument in double quotes and escapes it, so the page gets
        // one string literal; for example, ("show", "a\"b") becomes javascript:show("a\"b").
        loadUrl(String.format("javascript:%s(%s)", method, JSONObject.quote(param)));
    }

    /**
     * js
     */
    public void js(final String method, @NonNull final String param, WebView.CallBack callBack) {

        if (null != callBack) {
            backMap.put(method, callBack);
        }
        js(method, param);
    }

    /**
     * js
     */
    public void js(String method, @NonNull List<String> paramList) {
        // An empty list falls back to a call with no arguments, without the trailing-comma step.
        if (null != paramList && paramList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();

            for (String thisParam : paramList) {
                stringBuffer.append(JSONObject.quote(thisParam)).append(",");
            }

            // Each item is quoted and followed by a comma, then the final comma is cut; for
            // example, ["a", "b"] gives "a","b", and the URL javascript:fn("a","b").
            loadUrl(String.format("javascript:%s(%s)", method, stringBuffer.substring(0, stringBuffer.length() - 1)));

        } else {
            js(method);
        }
    }

    /**
     * js
     */
    public void js(String method, @NonNull List<String> paramList, WebView.CallBack callBack) {

        if (null != callBack) {
            backMap.put(method, callBack);
        }
        js(method, paramList);
    }

    /**
     * loadData
     */
    public void loadData(String data) {
        // Loads the given HTML string as text/html in UTF-8 through loadDataWithBaseURL.
        loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }

    public void setDataListener(WebView.DataListener dataListener) {
        this.dataListener = dataListener;
    }

    private WebView.JsListener jsListener;

    public void setJsListener(WebView.JsListener jsListener) {
        this.jsListener = jsListener;
    }

    /**
     * Any client set by binding or by code goes through here. A DefWebChromeClient is always
     * linked to this view, so its callbacks can reach webLoadListener.
     */
    @Override
    public void setWebChromeClient(@Nullable WebChromeClient client) {
        super.setWebChromeClient(client);

        if (null != client && client instanceof DefWebChromeClient) {
            ((DefWebChromeClient) client).setmWebView(this);
        }
    }

    /**
     * Replaces the default listener entirely. Passing null makes both clients fall back to SDK
     * behaviour.
     */
    public void setWebLoadListener(WebView.WebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }
}
