/*
 * Classifies the display's aspect ratio as nearer to 4:3 or to 16:9.
 */
package app.media

import android.content.Context
import app.math.MathUtils

object ScreenRatio {
    private var RATIO_4_3 = 4.0 / 3.0
    private var RATIO_16_9 = 16.0 / 9.0
    // 返回 0 表示屏幕比例更接近 4:3，1 表示更接近 16:9
    fun getScreenRatioType(context: Context): Int {
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels
        val  previewRatio:Double =  1.0 * MathUtils.max(width, height) /
            MathUtils.min(width, height)
        // Ties go to 4:3. For example, 1920x1080 gives 1.78 and type 1, 1024x768 gives 1.33 and
        // type 0, and the cutoff sits near 1.56.
        if (Math.abs(previewRatio - RATIO_4_3) <=
            Math.abs(previewRatio - RATIO_16_9)) {
            return 0
        }
        return 1
    }

}
