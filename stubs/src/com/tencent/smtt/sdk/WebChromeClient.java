// Stand-in for Tencent X5 (TBS): browser-UI callbacks, handed on from a system WebChromeClient.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/**
 * toSystem forwards only these seven callbacks, each with the owning wrapper view, and a file
 * chooser gets an empty FileChooserParams with no accept types or mode, unlike X5's, which carries
 * them.
 */
public class WebChromeClient {
    public static class FileChooserParams {
    }

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        return false;
    }

    android.webkit.WebChromeClient toSystem(WebView owner) {
        WebChromeClient c = this;
        return new android.webkit.WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return c.getDefaultVideoPoster();
            }

            @Override
            public View getVideoLoadingProgressView() {
                return c.getVideoLoadingProgressView();
            }

            @Override
            public void onProgressChanged(android.webkit.WebView v, int newProgress) {
                c.onProgressChanged(owner, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView v, String title) {
                c.onReceivedTitle(owner, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                c.onShowCustomView(view, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                c.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView v, android.webkit.ValueCallback<Uri[]> callback, FileChooserParams params) {
                return c.onShowFileChooser(owner, callback::onReceiveValue, new WebChromeClient.FileChooserParams());
            }
        };
    }
}
