/*
 * Converts images to and from Base64 text. decodeBase64 turns a string into a Bitmap,
 * encodeToBase64 compresses a Bitmap to PNG before encoding, and readFileAsBase64 encodes a file's
 * raw bytes. The decode and file paths print failures and return null instead of throwing.
 */
package app.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException

object ImageBase64Codec {
    fun decodeBase64(base64: String): Bitmap? {
        return try {
            // Malformed Base64 throws and is caught below, while bytes that are not an image make
            // BitmapFactory return null.
            val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun encodeToBase64(bitmap: Bitmap, quality: Int): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the platform ignores the quality value for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        // DEFAULT flags insert line breaks into the output every 76 characters.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun readFileAsBase64(path: String?): String? {
        // A null or empty path returns null without touching the file system.
        if (path.isNullOrEmpty()) return null
        var fis: FileInputStream? = null
        var base64: String? = null
        try {
            fis = FileInputStream(path)
            val bytes = ByteArray(fis.available())
            fis.read(bytes)
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The close sits in finally, so the stream is released even when reading fails.
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return base64
    }
}
