package imaging

import app.preview.AppSettings
import app.preview.ImageBase64Codec
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Client of the image service at the setting "image_url": posts the picture file as base64 `image`
 * (Baidu-style JSON) and answers on the calling thread, the result `image` (base64) or an error text.
 */
object ImageProcessor {
    /** Person segmentation: success gets the whole answer (foreground, person_info ...) as JSON. */
    fun fetchChangeBg(path: String, success: (String) -> Unit, error: (String) -> Unit) =
        post("body_seg", path, JSONObject(), null, success, error)

    fun fetchDefog(path: String, success: (String) -> Unit, error: (String) -> Unit) =
        post("dehaze", path, JSONObject(), "image", success, error)

    /** Colours a black-and-white (old) photo. */
    fun fetchBlackAndWhite(path: String, success: (String) -> Unit, error: (String) -> Unit) =
        post("colourize", path, JSONObject(), "image", success, error)

    fun applyPhotoFilter(path: String, type: Int, strength: Int, success: (String) -> Unit, error: (String) -> Unit) =
        post("style_trans", path, JSONObject().put("type", type).put("strength", strength), "image", success, error)

    private fun post(api: String, path: String, body: JSONObject, field: String?, success: (String) -> Unit, error: (String) -> Unit) {
        val answer = try {
            // An unreadable file stops here with the error text, before any network call.
            body.put("image", ImageBase64Codec.readFileAsBase64(path) ?: return error("图片读取失败"))
            // The setting is a prefix with the api name appended directly, so it must end with a
            // slash.
            val conn = URL(AppSettings.getSettingsStore().getString("image_url") + api).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toString().toByteArray()) }
            (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            return error(e.message ?: "网络错误")
        }
        // An answer that is not JSON is passed to error as it stands.
        val json = try { JSONObject(answer) } catch (e: Exception) { return error(answer) }
        // An absent error_code counts as success; a missing result field is an error too.
        if (json.optInt("error_code") != 0 || (field != null && !json.has(field))) error(json.optString("error_msg", answer))
        else success(if (field == null) answer else json.getString(field))
    }
}
