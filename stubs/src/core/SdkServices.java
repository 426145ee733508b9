// Stand-in for the vendor id (OUID) service: this host has none, so ids read as unsupported and empty.
package core;

import android.content.Context;

/**
 * Stand-in for the vendor id service that OuidManager reads through: this device has no such
 * service, so ids are unsupported and read as empty.
 */
public final class SdkServices {
    public interface OuidProvider {
        String read(Context context, String key);

        boolean generate(Context context);
    }

    public static final class Holder {
        public static OuidProvider ouidProvider = new OuidProvider() {
            @Override
            public String read(Context context, String key) {
                return "";
            }

            @Override
            public boolean generate(Context context) {
                return false;
            }
        };
    }
}
