/*
 * Fetches the app config and its settings store from the common application's shared instance on
 * every call.
 */
package app.preview

import com.calrotec.common.CommonApplication
import config.AppConfig
import config.SettingsStore

object AppSettings {

    fun getAppConfig(): AppConfig =
        CommonApplication.instance.appConfig

    fun getSettingsStore(): SettingsStore = getAppConfig().getSettingsStore()
}
