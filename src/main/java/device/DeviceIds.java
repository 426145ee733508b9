package device;

import android.content.Context;

import support.StringChecks;

/**
 * Provides the device identifier string.
 */
public class DeviceIds {
    /**
     * Returns the device identifier string for the given context,
     * or a default identifier if none is available.
     */
    public static String getDeviceId(Context context) {
        // May be null, either when context is null or when no stored content exists.
        DeviceInfo deviceInfo = DeviceInfoProvider.getInfo(context);

        // The same default is returned for a missing record and for empty content, so callers
        // cannot tell the two apart.
        if (deviceInfo != null) {
            // If a real identifier is stored, return it
            if (!StringChecks.isEmpty(deviceInfo.getContent()))
                return deviceInfo.getContent();
            // Otherwise, return a default identifier
            return "ffffffffffffffffffffffff";
        }

        return "ffffffffffffffffffffffff";
    }

    /**
     * Kept only as an alias; it adds nothing beyond getDeviceId.
     */
    @Deprecated
    public static String getDeviceIdCompat(Context context) {
        return getDeviceId(context);
    }
}
