// Stand-in for the MSA OAID SDK (a device service): this host offers no OAID, so it answers null.
package msa;

import android.content.Context;

public final class MsaOaid {
    public static String getOaid(Context context) {
        return null;
    }
}
