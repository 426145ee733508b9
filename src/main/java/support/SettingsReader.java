package support;

import android.content.Context;

/** The phone's ids as the Alipay SDK reads them (com.alipay.sdk.m.q0.d). */
public final class SettingsReader {
    /**
     * Both methods only forward the context to the SDK's reader.
     */
    public static String getDeviceId(Context context) {
        return com.alipay.sdk.m.q0.d.a(context);
    }

    public static String getSource(Context context) {
        return com.alipay.sdk.m.q0.d.b(context);
    }
}
