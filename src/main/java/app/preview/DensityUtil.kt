/*
 * Converts dp to pixels with the display density and reports screen width in pixels.
 */
package app.preview

import android.content.Context

object DensityUtil {
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5, truncated to
        // 5.
        return (dp * scale + 0.5f).toInt()
    }

    fun screenWidthPx(context: Context): Int = context.resources.displayMetrics.widthPixels
}
