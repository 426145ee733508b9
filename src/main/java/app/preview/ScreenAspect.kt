package app.preview

import android.content.Context
import app.math.MathUtils

/**
 * Returns the screen's long side divided by its short side, so the value is at least 1 in either
 * orientation. For example, 1080×2400 gives 2.22.
 */
object ScreenAspect {
    /** 16:9  */
    var RATIO_16_9 = 16.0 / 9

    /** 4:3  */
    var RATIO_4_3 = 4.0 / 3

    /** 获取屏幕比例**/
    fun getAspectRatio(context: Context) =
        MathUtils.max(
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels
        ) * 1.0 / MathUtils.min(
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels
        )
}
