package app.service

import app.preview.AppSettings
import network.ServiceFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app API's services, built by ServiceFactory on the setting "base_url" (JSON bodies). */
object ServiceLocator {
    private val baseUrls = HashMap<Class<*>, String>()

    /** ServiceFactory keeps the first instance per class: a changed setting builds a new one. */
    @JvmStatic
    @Synchronized
    fun <T> getService(service: Class<T>): T {
        val baseUrl = AppSettings.getSettingsStore().getString("base_url")
        // put returns the previous url; on first use (null) or a change the cached service is
        // dropped and rebuilt for the new url.
        if (baseUrls.put(service, baseUrl) != baseUrl) ServiceFactory.serviceCache.remove(service)
        return ServiceFactory(baseUrl).setConverterFactory(GsonConverterFactory.create()).createService(service)
    }
}
