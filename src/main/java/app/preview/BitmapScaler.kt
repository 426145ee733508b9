/*
 * Sizes bitmaps toward a target box that defaults to 1900 pixels tall and as wide as the current
 * screen's aspect ratio allows. scaleBitmap resizes pixels that are already loaded.
 * decodeSampledBitmap shrinks the image while it decodes. isOversized checks a file's stored size
 * against the same 1900 figure.
 */
package app.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import app.math.MathUtils

object BitmapScaler {
    fun scaleBitmap(bm: Bitmap, targetWidth: Int? = null, targetHeight: Int? = null): Bitmap {
        val width = bm.width
        val height = bm.height

        // The smaller of the two ratios wins, so the whole image fits inside the box and keeps its
        // proportions. For example, 4000×3000 against 855×1900 gives min(0.21375, 0.633) =
        // 0.21375, or about 855×641. A bitmap smaller than the box is scaled up.
        val scale = MathUtils.min(
            (targetWidth?: getDefaultWidth()) / width.toFloat(),
            (targetHeight?: getDefaultHeight()) / height.toFloat()
        )

        val matrix = Matrix()
        matrix.postScale(scale, scale)

        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
    }

    /**
     * The first decode reads only the bounds, which inSampleSize needs; the second decode loads
     * the pixels. Null when the path holds no image that decodes.
     */
    fun decodeSampledBitmap(path: String?, targetWidth: Int? = null, targetHeight: Int? = null): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        options.inJustDecodeBounds = false
        // The divisor comes from the bounds read by the first decode, so the second decode loads a
        // reduced image aimed at the same default box as scaleBitmap.
        options.inSampleSize = ImageUtils.calculateInSampleSize(
            options,
            targetWidth?: getDefaultWidth(),
            targetHeight?: getDefaultHeight()
        )
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * This 1900 is its own literal, separate from the one in getDefaultHeight, so changing one
     * does not change the other.
     */
    fun isOversized(filePath: String): Boolean {
        val (width, height) = ImageUtils.getSize(filePath)
        // 判断图片宽或高是否达到1900
        return width >= 1900 || height >= 1900
    }

    /**
     * The height is divided by the long-over-short screen ratio. A 1080×2400 screen gives 2.222,
     * and 1900 / 2.222 gives a width of 855.
     */
    fun getDefaultWidth(): Int {
        // 获取当前设备的屏幕比例
        val activity = ActivityUtils.getTopActivity()
        val widthRatio = ScreenAspect.getAspectRatio(activity)
        return (getDefaultHeight() / widthRatio).toInt()
    }

    fun getDefaultHeight(): Int {
        return 1900
    }
}
