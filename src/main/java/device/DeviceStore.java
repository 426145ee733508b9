package device;

import android.content.Context;

/** The stored device record, read through the Alipay SDK's store (com.alipay.sdk.m.s0.d). */
public final class DeviceStore {
    private final com.alipay.sdk.m.s0.d store;

    private DeviceStore(Context context) {
        store = com.alipay.sdk.m.s0.d.a(context);
    }

    public static DeviceStore getInstance(Context context) {
        // Each call builds a new wrapper for the given context.
        return new DeviceStore(context);
    }

    public String read() {
        return store.e();
    }
}
