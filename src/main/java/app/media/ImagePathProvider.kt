/*
 * Builds paths for new JPEG files in a pic folder under the app's external files directory and
 * creates the folder when it is missing. picDir is computed once and can be reassigned.
 */
package app.media

import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImagePathProvider {
    var picDir = Utils.getApp()?.getExternalFilesDir(null).toString() + File.separator + "pic"

    fun getImageFilePath(): String {
        val file = File(picDir)
        if (!file.exists()) {
            file.mkdirs()
        }

        return picDir + File.separator + createFileName()
    }

    fun createFileName(): String {
        // 创建图片文件名
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        // File names are img_ followed by a year-to-second stamp and .jpg.
        val date = dateFormat.format(Date())
        return "img_" + date + ".jpg"
    }

}
