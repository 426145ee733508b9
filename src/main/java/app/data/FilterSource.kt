package app.data

import app.preview.AppSettings
import com.calrotec.app_real.R
import java.net.URI

/**
 * The templates of the real UI's feature screens: bundled thumbnails (ids) and the template images
 * (names = URLs) served under /tpl/ beside the app API ("base_url"), in the same order.
 * AI face and hair design have a women's list and a men's list; backgrounds have one.
 */
object FilterSource {
    private fun urls(names: List<String>, query: String = ""): List<String> {
        // base_url is read on every call, so a changed setting applies to the next list. The
        // leading slash makes "/tpl/" replace any path in base_url.
        val base = URI(AppSettings.getSettingsStore().getString("base_url"))
        return names.map { base.resolve("/tpl/$it.png$query").toString() }
    }

    /**
     * For example, names("face_w") gives face_w1 through face_w4, matching the four thumbnail ids.
     */
    private fun names(prefix: String) = (1..4).map { "$prefix$it" }

    fun faceIds() = listOf(R.mipmap.real_face_w1, R.mipmap.real_face_w2, R.mipmap.real_face_w3, R.mipmap.real_face_w4)

    fun faceNames() = urls(names("face_w"))

    fun otherIds() = listOf(R.mipmap.real_face_m1, R.mipmap.real_face_m2, R.mipmap.real_face_m3, R.mipmap.real_face_m4)

    fun otherNames() = urls(names("face_m"))

    fun getPresetIds() = listOf(R.mipmap.real_hair_w1, R.mipmap.real_hair_w2, R.mipmap.real_hair_w3, R.mipmap.real_hair_w4)

    fun getPresetNames() = urls(names("hair_w"))

    fun getAltPresetIds() = listOf(R.mipmap.real_hair_m1, R.mipmap.real_hair_m2, R.mipmap.real_hair_m3, R.mipmap.real_hair_m4)

    fun getAltPresetNames() = urls(names("hair_m"))

    /** Background template thumbnails. */
    fun getTempleIds() = listOf(R.mipmap.bg_01, R.mipmap.bg_02, R.mipmap.bg_03, R.mipmap.bg_04,
        R.mipmap.bg_05, R.mipmap.bg_06, R.mipmap.bg_07, R.mipmap.bg_08)

    /**
     * The "bg_0" prefix yields bg_01 to bg_08; it gives two digits only for 1 to 9.
     */
    fun getFullImages() = urls((1..8).map { "bg_0$it" })

    /**
     * The query follows ".png", as in /tpl/bg_03.png?w=360&h=640.
     */
    fun getPreviewImages() = urls((1..8).map { "bg_0$it" }, "?w=360&h=640")
}
