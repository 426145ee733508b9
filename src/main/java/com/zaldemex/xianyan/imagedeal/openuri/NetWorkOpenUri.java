/*
 * OpenUri that opens http and https uris with URL.openStream. It returns null for any other scheme
 * or on an IOException, and string paths go through OpenUriUtil.openFromString.
 */
package com.zaldemex.xianyan.imagedeal.openuri;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Downloads http(s) uris. */
public class NetWorkOpenUri implements OpenUri {
    @Override
    public InputStream openUri(Uri uri) {
        String scheme = uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) return null;
        try {
            // Opens a blocking network connection, which Android refuses on the main thread, so
            // callers must run this in the background.
            return new URL(uri.toString()).openStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public InputStream openUri(String urlPath) {
        return OpenUriUtil.openFromString(this, urlPath);
    }
}
