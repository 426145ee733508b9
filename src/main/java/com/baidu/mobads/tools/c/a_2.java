/*
 * Reports whether a permission is usable by picking a check by API level: the calling-or-self
 * check below API 23, the self check above it, and the user's unknown-sources setting for
 * install-package requests on API 26 and later.
 */
package com.baidu.mobads.tools.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class a_2 {

    public static boolean a(Context context, String permission) {
        try {
            boolean flag = false;
            // Before API 23 permissions are granted at install time, so the plain granted check
            // is enough.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if(context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) flag = true;
                return flag;
            }
            // The install-packages permission on API 26+ is governed by the per-app
            // unknown-sources setting, so its grant state is read from canRequestPackageInstalls
            // instead of checkSelfPermission.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !permission.contains("REQUEST_INSTALL_PACKAGES"))
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            return context.getPackageManager().canRequestPackageInstalls();
        }
        catch(Throwable throwable) {
            // Any failure, such as a null context or permission, is reported as not granted.
            return false;
        }
    }
}
