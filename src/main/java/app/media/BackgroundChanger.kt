/*
 * Downloads an image and builds a new bitmap from it, with the downloaded image as the background
 * and a base64-decoded foreground from the model scaled and centered on top. downloadBitmap
 * fetches and decodes the image over HttpURLConnection, then hands it to composeBackground, which
 * resizes the foreground through scaleBitmap. A bad URL, an IO error, an undecodable image or
 * incomplete model data gives null instead of a bitmap.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import app.math.MathUtils
import app.preview.ImageBase64Codec
import com.calrotec.app_real.model.BaiduChangeBgModel
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object BackgroundChanger {
    fun downloadBitmap(imageUrl: String, bgModel: BaiduChangeBgModel): Bitmap? {
        var bitmap: Bitmap? = null
        var myFileUrl: URL? = null
        try {
            // A malformed URL leaves myFileUrl null, so the connection step below returns null.
            myFileUrl = URL(imageUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        try {
            // The as? cast also returns null for URLs whose connection is not HTTP, such as file
            // URLs.
            val conn = myFileUrl?.openConnection() as? HttpURLConnection ?: return null
            conn.doInput = true
            conn.connect()
            var input = conn.inputStream
            val decoded = BitmapFactory.decodeStream(input)
            // A failed decode, or a null from composeBackground, leaves the result null.
            val composed = decoded?.let { composeBackground(it, bgModel) }
            input.close()
            bitmap = composed
        } catch (e: IOException) {
            // 读取失败时返回 null
        }
        return bitmap
    }
    // 缩放图片
    fun scaleBitmap(origin: Bitmap?, ratio: Float): Bitmap? {
        return origin?.run{
            // A zero side returns the same instance unscaled; otherwise a new filtered bitmap is
            // scaled by ratio on both axes, e.g. 300x300 at 2.67 becomes about 801x801.
            if (width == 0 || height == 0) {
                this
            } else {
                val scale = Matrix()
                scale.postScale(ratio, ratio)
                Bitmap.createBitmap(this, 0, 0, width, height, scale, true)
            }
        }
    }
    /**
     * 合成背景图层，并输出
     * @param origin Bitmap
     * @param bgModel BaiduChangeBgModel
     * @return Bitmap?
     */
    fun composeBackground(origin: Bitmap, bgModel: BaiduChangeBgModel): Bitmap? {
        bgModel.run {
            // A missing foreground or an empty person_info aborts with null before any drawing.
            if (foreground == null || person_info == null || person_info.isEmpty()) {
                return null
            }
            // The canvas matches the original's size, so drawing the original at 0,0 fills it as
            // the background.
            val bitmap = Bitmap.createBitmap(origin.width, origin.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // 背景
            canvas.drawBitmap(origin, 0f, 0f, null)
            // 替换前景
            val draw = ImageBase64Codec.decodeBase64(foreground)
            // An undecodable or zero-sized foreground returns null.
            if (draw != null && draw.width != 0 && draw.height != 0) {
                // 根据原图尺寸和返回的原点坐标及其背景图尺寸，计算放大倍数
                val ratio = if (person_info.size > 1) {
                    // The foreground fits the original, e.g. 1000/300 and 800/300 give 2.67.
                    MathUtils.min(origin.width.toFloat() / draw.width, origin.height.toFloat() / draw.height)
                } else {
                    (MathUtils.min(origin.width / person_info[0].width, origin.height / person_info[0].height) - 0.3f).toFloat()
                }
                // With one person_info entry the ratio comes from that entry's width and height,
                // less 0.3. The scaled layer is centered, so 801x801 on 1000x800 lands at (99.5,
                // -0.5). A null scale result returns null.
                scaleBitmap(draw, ratio)?.run {
                    // 在originBitmap的中心位置绘制
                    canvas.drawBitmap(
                        this,
                        (origin.width - width) * 1.0f / 2,
                        (origin.height - height) * 1.0f / 2,
                        null
                    )
                } ?: return null
                canvas.save()
                canvas.restore()
            } else {
                return null
            }
            return bitmap
        }

    }
}
