/*
 * OpenUri for local sources. A file uri outside android_asset opens as a FileInputStream, and a
 * content uri opens through the ContentResolver. Any other scheme, or an IOException, gives null.
 * The String overload goes through OpenUriUtil.openFromString.
 */
package com.zaldemex.xianyan.imagedeal.openuri;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Opens file:// paths (not assets) and content:// uris. */
public class FileOpenUri implements OpenUri {
    private final Context context;

    public FileOpenUri(Context context) {
        this.context = context;
    }

    @Override
    public InputStream openUri(Uri uri) {
        try {
            if ("file".equals(uri.getScheme()) && !uri.toString().startsWith("file:///android_asset/"))
                return new FileInputStream(uri.getPath());
            if ("content".equals(uri.getScheme())) return context.getContentResolver().openInputStream(uri);
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    @Override
    public InputStream openUri(String urlPath) {
        return OpenUriUtil.openFromString(this, urlPath);
    }
}
