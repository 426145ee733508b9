/*
 * Gates OUID access on one-time initialization. init stores the provider's generate result as the
 * support flag and marks the shared state initialized. After that, isSupported returns the flag
 * and getOuid reads the value stored under "OUID"; before init, both throw.
 */
package app.sdk;

import android.content.Context;

import core.SdkServices;
import core.SdkState;

public class OuidManager {
    public static boolean isSupported() {
        if (!SdkState.initialized)
            throw new RuntimeException("SDK Need Init First!");
        return SdkState.ouid;
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized)
            throw new RuntimeException("SDK Need Init First!");
        return SdkServices.Holder.ouidProvider.read(context.getApplicationContext(), "OUID");
    }
    public static void init(Context context){
        SdkState.ouid = SdkServices.Holder.ouidProvider.generate(context.getApplicationContext());
        SdkState.initialized = true;
    }
}
