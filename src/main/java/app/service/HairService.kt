package app.service

import app.preview.AppSettings
import app.preview.ImageBase64Codec
import com.blankj.utilcode.util.GsonUtils
import com.calrotec.app_real.model.QueryVilgAiModel
import com.calrotec.app_real.model.VilgAiModel
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Client of the Baidu-style image services at the setting "image_url", called off the main thread:
 * face merge, cartoon face, person segmentation and the text-to-image (AI painting) tasks.
 * Pictures go as base64 of the photo file; templates as their URL.
 */
object HairService {
    /** Merges the face of the photo at [imgUrl] into the template at [uploadedImageUrl]; the answer's JSON. */
    fun fetchAiFace(imgUrl: String, uploadedImageUrl: String): String? = post("face_merge", JSONObject()
        .put("image_target", JSONObject().put("image", photo(imgUrl)).put("image_type", "BASE64"))
        .put("image_template", JSONObject().put("image", uploadedImageUrl).put("image_type", "URL")))

    /** Cartoon face of the photo at [path]; the answer's JSON. */
    fun getCartoonResult(path: String): String? = post("selfie_anime", JSONObject().put("image", photo(path)))

    /** Person segmentation of the photo at [path]; the answer's JSON. */
    fun getChangeBgResult(path: String): String? = post("body_seg", JSONObject().put("image", photo(path)))

    fun createVilgAiTask(text: String, style: String, success: (Int) -> Unit, error: (String) -> Unit) {
        val answer = try {
            post("txt2img", JSONObject().put("text", text).put("style", style))
        } catch (e: Exception) {
            // Connection and I/O errors become null, so the error callback gets the fixed network
            // message.
            null
        } ?: return error("网络错误")
        // A non-JSON answer is not caught here: JSONException reaches the caller.
        val json = JSONObject(answer)
        // A missing error_code reads as 0 and counts as success.
        if (json.optInt("error_code") != 0) error(json.optString("error_msg"))
        else success(GsonUtils.fromJson(answer, VilgAiModel::class.java).data.taskId)
    }

    fun queryVilgAi(taskId: Int, success: (QueryVilgAiModel) -> Unit, error: (String) -> Unit) {
        val answer = try {
            post("getImg", JSONObject().put("taskId", taskId))
        } catch (e: Exception) {
            null
        } ?: return error("网络错误")
        val json = JSONObject(answer)
        if (json.optInt("error_code") != 0) error(json.optString("error_msg"))
        else success(GsonUtils.fromJson(answer, QueryVilgAiModel::class.java))
    }

    /**
     * An unreadable file is sent as an empty string rather than failing before the request.
     */
    private fun photo(path: String) = ImageBase64Codec.readFileAsBase64(path) ?: ""

    /** POSTs the JSON body to the service [api]; the answer's text (also on an HTTP error), null when nothing answers. */
    fun post(api: String, body: JSONObject): String? {
        val conn = URL(AppSettings.getSettingsStore().getString("image_url") + api).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        // Kotlin's toByteArray() encodes as UTF-8.
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        // Reading responseCode sends the request. At 400 and above the error stream is read, so
        // the service's error JSON still reaches the caller.
        return (if (conn.responseCode < 400) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }
    }
}
