/*
 * Converts a path string into a Uri and hands it to the given opener. A null or empty string gives
 * null.
 */
package com.zaldemex.xianyan.imagedeal.openuri;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public final class OpenUriUtil {


    public static InputStream openFromString(OpenUri openUri,String imageUri){
        if (TextUtils.isEmpty(imageUri)){
            return null;
        }

        Uri imgUri =imageUri.startsWith("file:///android_asset")||imageUri.startsWith("http")||imageUri.startsWith("android.resource")?Uri.parse(imageUri):Uri.fromFile(new File(imageUri));



        return openUri.openUri(imgUri);
    }
}
