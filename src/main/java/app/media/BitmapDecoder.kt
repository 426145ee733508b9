/*
 * Decodes an image file in two passes: the first reads only the bounds, and the second reuses the
 * same Options with an inSampleSize computed from those bounds. A size of 2 halves each side, so
 * 4000x3000 decodes to 2000x1500. Returns null when the file cannot be decoded.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils

object BitmapDecoder {

    fun decodeSampledBitmap(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        return BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, this)
            BitmapFactory.decodeFile(path,apply {
                inJustDecodeBounds = false
                inSampleSize = ImageUtils.calculateInSampleSize(this@run, reqWidth, reqHeight)
            })
        }
    }
}
