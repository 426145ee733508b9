/*
 * Opener for android.resource URIs that belong to this app's own package. It resolves the type and
 * name segments to a resource id and opens that resource as a raw stream. A non-matching URI or a
 * lookup failure gives null.
 */
package com.zaldemex.xianyan.imagedeal.openuri;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;

import java.io.InputStream;

public class RawOpenUri implements OpenUri {

    public Resources resources;
    public String start;
    public String packageName;

    public RawOpenUri(Context context) {
        this.resources = context.getResources();

        this.packageName = context.getPackageName();

        this.start = String.format("android.resource://%s/", this.packageName);
    }

    @Override
    public InputStream openUri(Uri uri) {
        String path = uri.toString();

        if (!path.startsWith(start)) {
            return null;
        }

        path = path.substring(start.length());
        // For example, "raw/photo" splits into the type "raw" and the name "photo". A single
        // numeric segment such as "123" has length 1, so it gives null.
        String[] ary = path.split("/");
        if (ary.length < 2) {
            return null;
        }

        try {
            // getIdentifier returns 0 for an unknown name. Opening id 0 then throws
            // Resources.NotFoundException, which the catch turns into null.
            int id = resources.getIdentifier(ary[1], ary[0], packageName);
            return resources.openRawResource(id, new TypedValue());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public InputStream openUri(String urlPath) {
        return OpenUriUtil.openFromString(this,urlPath);
    }
}
