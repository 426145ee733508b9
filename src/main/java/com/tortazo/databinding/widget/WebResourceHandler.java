/*
 * Static helpers that take a WebView.WebLoadListener but never read it: the page-event hooks do
 * nothing, the icon and loading-view getters return null, and isNonNetworkUrl tests the URL's
 * scheme prefix. Only shouldInterceptRequest does real work, turning asset, android.resource and
 * shared-storage file URLs into WebResourceResponse streams opened through WebView.application,
 * and returning null otherwise or on failure.
 */
package com.tortazo.databinding.widget;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebResourceHandler {

    public static void notifyPageFinished(WebView.WebLoadListener webLoadListener, String url) {

    }

    public static Bitmap getDefaultIcon(WebView.WebLoadListener webLoadListener) {
        return null;
    }

    public static View getLoadingView(WebView.WebLoadListener webLoadListener) {
        return null;
    }

    public static boolean isNonNetworkUrl(WebView.WebLoadListener webLoadListener, String url) {
        return !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp");
    }

    public static void onProgressChanged(WebView.WebLoadListener webLoadListener, int newProgress) {
    }

    public static void onPageStarted(WebView.WebLoadListener webLoadListener, String url) {

    }

    public static void onReceivedTitle(WebView.WebLoadListener webLoadListener, String title) {

    }

    public static WebResourceResponse shouldInterceptRequest(WebView.WebLoadListener webLoadListener, WebResourceRequest request) {
        // assets
        String requestString = request.getUrl().toString();
        if (requestString.startsWith("file:///android_asset/")) {
            try {
                InputStream inputStream = WebView.application.getAssets().open(requestString.substring(22));
                // The type is sniffed from the first bytes and is null when unrecognised; the
                // charset is always reported as utf-8.
                String mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                return new WebResourceResponse(mimeType, "utf-8", inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestString.startsWith("android.resource://")) {
            // android.resource://<package>/<type>/<name>
            Pattern pattern = Pattern.compile("([^/]*)://([^/]*)/([^/]*)/(.*)");
            Matcher matcher = pattern.matcher(requestString);
            if (matcher.find()) {
                String packageName = matcher.group(2);
                if (packageName.isEmpty() || packageName.equalsIgnoreCase("null")) {
                    packageName = WebView.application.getPackageName();
                }
                String resourceType = matcher.group(3);
                String resourceName = matcher.group(4);
                try {
                    // getIdentifier yields 0 for an unknown name, which makes openRawResource
                    // throw; the catch turns that into a null result.
                    InputStream inputStream = WebView.application.getResources().openRawResource(WebView.application.getResources().getIdentifier(resourceName, resourceType, packageName), new TypedValue());
                    String mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                    return new WebResourceResponse(mimeType, "utf-8", inputStream);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (requestString.startsWith("file:///")) {
            try {
                // only files of the shared storage, never those of the app's own data folder
                String path = new File(request.getUrl().getPath()).getCanonicalPath();
                // The canonical form resolves ".." and symlinks before the prefix test, and the
                // trailing separator stops a sibling folder whose name merely begins with the
                // storage path from matching; anything outside gives null.
                if (!path.startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator)) {
                    return null;
                }
                // The buffered wrapper supports mark and reset, which the type sniffing needs to
                // peek at the header without consuming it.
                InputStream inputStream = new BufferedInputStream(WebView.application.getContentResolver().openInputStream(request.getUrl()));
                String mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                return new WebResourceResponse(mimeType, "utf-8", inputStream);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
