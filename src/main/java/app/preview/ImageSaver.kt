/*
 * Saves images to the system album or to a private pic folder, and crops camera photos to the
 * screen. The save methods report through success and error callbacks. cropToScreen decodes the
 * photo, picks a crop from the image and screen height-to-width ratios, and then applies the EXIF
 * rotation and optional mirror from getExifMatrix in a single createBitmap call.
 */
package app.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.provider.MediaStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageSaver {
    
    /**
     * Computed once, when the object first loads, from whatever activity is on top at that moment.
     * With no activity the string becomes "null/pic".
     */
    private var picDir: String = ActivityUtils.getTopActivity()?.getExternalFilesDir(null).toString() +
            "/pic"
    
    /**
     * 保存图片到相册， 注意这里回调是子线程的，注意要放到主线程运行
     */
    fun saveBitmap(
        bitmap: Bitmap, success: (String) -> Unit, error: (String) -> Unit
    ) {
        // Runs on whatever thread calls it, so the callbacks arrive on that thread too.
        // An album entry of a named type: MediaStore refuses the wildcard type "image/*" that save2Album gives.
        if (MediaStore.Images.Media.insertImage(Utils.getApp().contentResolver, bitmap, generateFileName(), null) != null) {
            success.invoke("保存成功")
        } else {
            error.invoke("保存失败")
        }
    }

    /**
     * The callback is named success but always fires, carrying either the result text, the
     * missing-file text or an exception message. Callers must read the string to tell the cases
     * apart.
     */
    fun saveImageToGallery(context: Context, filePath: String, success: (String) -> Unit) {
        var result: String
        val file = File(filePath)
        if (!file.exists()) {
            result = "照片文件不存在"
        } else {
            try {
                // insertImage answers null, not an exception, when the album takes nothing.
                result = if (MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    file.absolutePath, file.name, null
                ) != null) "保存成功" else "保存失败"
            } catch (e: Exception) {
                e.printStackTrace()
                // toString() turns a missing message into the text "null".
                result = e.message.toString()
            }
        }
        success.invoke(result)
    }

    /**
     * 保存到本地,文件位置的路径
     * @param bitmap 位图
     * @param success 返回路径
     * @param error 返回错误消息
     */
    fun saveBitmapToFile(
        bitmap: Bitmap,
        success: (String) -> Unit,
        error: (String) -> Unit,
    ) {
        val filePath = getSaveFilePath()
        // If the file cannot be created, the user sees a toast and neither callback is called.
        if (!FileUtils.createOrExistsFile(filePath)) {
            ToastUtils.showShort("图片生成失败")
            return
        }
        try {
            FileOutputStream(filePath)
                .use {
                    // Quality 100 is the highest JPEG setting. use closes the stream even when
                    // compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                }
            success.invoke(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
            error.invoke(e.message ?: "")
        }
    }

    fun getSaveFilePath(): String {
        val dir = File(picDir)
        if (!dir.exists()) dir.mkdirs()
        // Two saves in the same millisecond produce the same path. The second save then overwrites
        // the first, because FileOutputStream truncates an existing file.
        return "$picDir/${generateFileName()}"
    }

    fun generateFileName(): String {
        // A 24-hour time down to the millisecond, so saves at 01:05 and 13:05 get two names.
        val format = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
        // The name is img_ followed by 17 digits and then .jpg.
        return "img_${format.format(Date())}.jpg"
    }

    fun saveBitmapAsync(
        bitmap: Bitmap,
        success: (String) -> Unit,
        error: (String) -> Unit
    ) {
        try {
            // Each call starts a fresh thread, so success and error run on that thread and not on
            // the caller's.
            Thread {
                saveBitmap(bitmap, success, error)
            }.start()
        } catch (e: IOException) {
            e.printStackTrace()
            error.invoke(e.message ?: "")
        }
    }

    /**
     * 根据手机屏幕的比例，裁剪对应的图片
     */
    fun cropToScreen(mContext: Context, imgPath: String, flipHorizontal: Boolean): Bitmap {

        // Decodes at full resolution, with no sampling.
        val sourceBitmap = BitmapFactory.decodeFile(imgPath)
        DebugLog.logError("width:${sourceBitmap.width}--->height:${sourceBitmap.height}")

        val matrix = getExifMatrix(imgPath, flipHorizontal)

        // Ratios are height over width in the stored pixel orientation. The EXIF rotation is
        // applied only afterwards, by the matrix in createBitmap.
        val sourceRatio: Double = 1.0 * sourceBitmap.height / sourceBitmap.width

        val screenWidth = mContext.resources.displayMetrics.widthPixels
        val screenHeight = mContext.resources.displayMetrics.heightPixels
        val screenRatio = screenHeight * 1.0 / screenWidth


        //我们确定裁剪宽度不变，根据比例计算出对应的高度
        val srcX: Int;
        val srcY: Int;
        val croppedWidth: Int;
        val croppedHeight: Int;
        // For example, a 1000×3000 photo (ratio 3.0) on a 1080×2400 screen (ratio 2.222) keeps a
        // height of 2222, starting at y = (3000 - 2222) >> 1 = 389. A 3000×4000 photo (ratio
        // 1.333) is kept whole.
        if (sourceRatio > screenRatio) {//剪切掉上下多余部分，x坐标保持为0
            srcX = 0

            croppedWidth = sourceBitmap.width
            croppedHeight = (croppedWidth * screenRatio).toInt()

            //剪切高度反向计算得到y坐标
            srcY = (sourceBitmap.height - croppedHeight) shr 1

        } else {//图片不比屏幕高，保留整张图片
            srcY = 0

            croppedWidth = sourceBitmap.width
            croppedHeight = sourceBitmap.height

            srcX = 0
        }
        // filter true smooths the pixels as the matrix rotates or mirrors them.
        return Bitmap.createBitmap(sourceBitmap, srcX, srcY, croppedWidth, croppedHeight, matrix, true)
    }

    //获取拍照后的方向信息，转换矩阵
    fun getExifMatrix(imgPath: String, flipHorizontal: Boolean): Matrix {
        // If the EXIF data cannot be read, an unchanged matrix comes back, and flipHorizontal is
        // then ignored as well.
        val matrix = Matrix()
        var orientation = -1
        var exifInterface: ExifInterface? = null
        try {
            exifInterface = ExifInterface(imgPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (exifInterface == null) return matrix

        //读取照片的原始方向
        orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            -1
        )
        // Missing or unknown orientations give 0 degrees, and so do the EXIF flip and transpose
        // values.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        //设置旋转角度
        matrix.postRotate(degrees.toFloat())
        //翻转
        if (flipHorizontal) {// 水平翻转
            // Added after the rotation, so the mirror acts on the upright image.
            matrix.postScale(-1f, 1f)
        }
        return matrix
    }
}
