package app.service

import app.model.AgeInfo
import app.model.ApiResult
import org.json.JSONObject

/** Client of the age-change service at the setting "image_url" (Baidu style), called off the main thread. */
object AgeService {
    /** The photo at [imgUrl] made [ageInfo] years old: empty data and the image, or data = the error text. */
    fun generateTimeAge(imgUrl: String, ageInfo: AgeInfo): ApiResult? {
        // An unreadable photo is sent as an empty image; null comes only when nothing answers.
        val answer = HairService.post("age", JSONObject()
            .put("image", app.preview.ImageBase64Codec.readFileAsBase64(imgUrl) ?: "").put("age", ageInfo.age)) ?: return null
        // A non-JSON answer throws JSONException to the caller.
        val json = JSONObject(answer)
        // A missing image counts as failure even with error_code 0; the raw answer stands in for a
        // missing error_msg.
        return if (json.optInt("error_code") != 0 || !json.has("image")) ApiResult(json.optString("error_msg", answer))
        else ApiResult(image = json.getString("image"))
    }
}
