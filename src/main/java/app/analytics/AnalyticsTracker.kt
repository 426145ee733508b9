/*
 * Records analytics events in memory and in the debug log. Each public trackX and onX method
 * builds one event from a fixed name and its own arguments and hands it to track. The event list
 * is public, so callers can read what has been recorded. isInitialized only reports whether init
 * has run.
 */
package app.analytics

import android.app.Application
import app.preview.ConfigManager
import app.preview.DebugLog
import java.util.UUID

/** The app's event tracking: each event is recorded in [events] (newest last) and logged. */
object AnalyticsTracker {
    private var initialized = false
    val events = mutableListOf<String>()

    /** This install's tracking id, made on first use and kept in the config store. */
    @JvmStatic val distinctId: String
        get() = ConfigManager.get().getString("distinct_id").ifEmpty {
            // getString returns "" for a missing key, so the first read makes a random UUID and
            // stores it, and later reads return the stored one.
            UUID.randomUUID().toString().also { ConfigManager.get().putString("distinct_id", it) }
        }

    fun init(application: Application, appKey: String) {
        initialized = true
    }

    @JvmStatic fun isInitialized() = initialized

    private fun track(vararg parts: Any?) {
        // Parts are joined with "|" and nulls print as "null": trackAdRequest(null, "a1", 250)
        // records "ad_request|null|a1|250".
        val event = parts.joinToString("|")
        // The event is appended before it is logged, so events holds every event in call order for
        // the life of the process.
        events.add(event)
        DebugLog.logInfo(event)
    }

    @JvmStatic fun trackPopShow(name: String) = track("pop_show", name)
    @JvmStatic fun trackPageShow(page: String) = track("page_show", page)
    @JvmStatic fun trackPageClick(page: String, button: String) = track("page_click", page, button)
    @JvmStatic fun trackOrder(event: String, code: String, msg: String) = track("order", event, code, msg)
    @JvmStatic fun trackApplyColor(page: String) = track("apply_color", page)
    @JvmStatic fun trackSharpeningPhoto(page: String) = track("sharpening_photo", page)
    @JvmStatic fun trackSketchPhoto(page: String) = track("sketch_photo", page)
    @JvmStatic fun trackBackgroundChange(page: String, model: String?) = track("background_change", page, model)
    @JvmStatic fun trackCartoonFace(page: String) = track("cartoon_face", page)
    @JvmStatic fun trackAdRequest(codeId: String?, adId: String?, time: Long) = track("ad_request", codeId, adId, time)
    @JvmStatic fun trackAdFill(codeId: String?, adId: String?, time: Int) = track("ad_fill", codeId, adId, time)
    @JvmStatic fun trackAdShow(codeId: String?, adId: String?, ecpm: Double) = track("ad_show", codeId, adId, ecpm)
    // The home tiles: a tap on a feature, before its reward ad
    @JvmStatic fun onTimeCamera(page: String) = track("time_camera", page)
    @JvmStatic fun onFaceSwap(page: String) = track("face_swap", page)
    @JvmStatic fun onReplaceBackground(page: String) = track("replace_background", page)
    @JvmStatic fun onCartoonFace(page: String) = track("cartoon_face", page)
    @JvmStatic fun onHairDesign(page: String) = track("hair_design", page)
    @JvmStatic fun onAiPainting(page: String) = track("ai_painting", page)
}
