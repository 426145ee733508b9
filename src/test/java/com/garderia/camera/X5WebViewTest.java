/*
 * Checks a TenCentX5WebView placed in a FrameLayout: repeated full-screen shows followed by one
 * hide must leave it as the parent's first child, js() must turn a call into a javascript: URL,
 * and a request for an app-private file must get no intercepted response.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import com.tortazo.databinding.widget.TenCentX5WebView;
import com.tortazo.databinding.widget.WebResourceHandler;
import com.tortazo.databinding.widget.WebView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The X5 page view: full-screen video, the page's script called with a parameter, and the files a page may load. */
public class X5WebViewTest extends AppTest {
    @Test
    public void fullScreenVideoScriptParametersAndFiles() throws Exception {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TenCentX5WebView web = new TenCentX5WebView(parent.getContext());
        parent.addView(web);
        TenCentX5WebView.DefWebChromeClient chrome = new TenCentX5WebView.DefWebChromeClient();
        chrome.setmWebView(web);
        // Three shows before a single hide check that repeated requests do not stack views, so one
        // hide is enough to restore the page.
        for (int i = 0; i < 3; i++) chrome.onShowCustomView(new View(parent.getContext()), () -> { });
        chrome.onHideCustomView();
        assertEquals(web, parent.getChildAt(0));

        web.js("show", "it's");
        // The inner android WebView at child 0 records the loaded URL; the apostrophe stays as it
        // is inside the double quotes.
        assertEquals("javascript:show(\"it's\")", shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl());

        File secret = new File(RuntimeEnvironment.getApplication().getFilesDir(), "secret.txt");
        Files.write(secret.toPath(), "key".getBytes());
        assertNull(WebResourceHandler.shouldInterceptRequest(null, WebView.url2request(secret.toURI().toString().replace("file:/", "file:///"))));
    }
}
