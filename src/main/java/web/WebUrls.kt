package web

import app.preview.AppSettings

/** The app's own web pages, under the `web_url` setting. */
object WebUrls {
    /**
     * Read on each access; web_url must end with a slash.
     */
    private val base get() = AppSettings.getSettingsStore().getString("web_url")
    val userAgreementUrl get() = base + "agreement.html"
    val privacyPolicyUrl get() = base + "privacy.html"
    val contactUrl get() = base + "contact.html"
}
