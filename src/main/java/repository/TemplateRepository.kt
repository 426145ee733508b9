package repository

import app.preview.AppSettings
import com.garderia.camera.R
import java.net.URI

/** The background templates: bundled thumbnails, and full images served under /tpl/ beside the app API ("base_url"). */
object TemplateRepository {
    private val thumbnails = listOf(R.mipmap.bg_01, R.mipmap.bg_02, R.mipmap.bg_03, R.mipmap.bg_04,
        R.mipmap.bg_05, R.mipmap.bg_06, R.mipmap.bg_07, R.mipmap.bg_08)

    /** Thumbnail drawable ids as text. */
    fun getThumbnails(): List<String> = thumbnails.map { it.toString() }

    /** Full template image URLs, in the thumbnails' order. */
    fun getPaths(): List<String> {
        val base = URI(AppSettings.getSettingsStore().getString("base_url"))
        // The leading slash drops base_url's path: host/api/ becomes host/tpl/bg_01.png. Names are
        // numbered from 1.
        return (1..thumbnails.size).map { base.resolve("/tpl/bg_0$it.png").toString() }
    }
}
