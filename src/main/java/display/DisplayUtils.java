/*
 * Converts dp to whole pixels with the system display's density.
 */
package display;

import android.content.res.Resources;

/** Sizes on this screen. */
public final class DisplayUtils {
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
