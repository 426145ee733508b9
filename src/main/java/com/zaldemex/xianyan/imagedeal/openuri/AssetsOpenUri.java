package com.zaldemex.xianyan.imagedeal.openuri;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class AssetsOpenUri implements OpenUri {

    public static final String ANDROID_ASSET = "android_asset";

    private static final String ASSETS_FILE_PATH = "file:///" + ANDROID_ASSET + "/";
    private static final int ASSET_PREFIX_LENGTH = ASSETS_FILE_PATH.length();

    private AssetManager assetManager;

    public AssetsOpenUri(Context context) {
        this.assetManager = context.getAssets();
    }


    @Override
    public InputStream openUri(Uri uri) {
        if (!uri.toString().startsWith(ASSETS_FILE_PATH)) {
            return null;
        }

        try {
            return assetManager.open(uri.toString().substring(ASSET_PREFIX_LENGTH));
        } catch (IOException e) {
            // An asset that is missing or unreadable gives null, not an exception.
            return null;
        }
    }

    @Override
    public InputStream openUri(String urlPath) {
        // The string is turned into a Uri and passed back to this instance's openUri(Uri), not to
        // the proxy.
        return OpenUriUtil.openFromString(this, urlPath);
    }
}
