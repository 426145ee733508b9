/*
 * Wraps one SharedPreferences file behind a single shared instance. The many getter and setter
 * names are thin aliases over boolean, string and int pairs, plus a pair that stores objects as
 * Gson JSON. attach must run before any read or write.
 */
package app.preview

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The app's key-value store (SharedPreferences "config"), attached once from the Application.
 * One instance under the accessor names the callers use: get(), getInstance(), instance, store.
 */
class ConfigManager private constructor() {

    /**
     * Because prefs is lateinit, any call before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    companion object {
        private val shared = ConfigManager()
        @JvmStatic fun get() = shared
        @JvmStatic fun getInstance() = shared
        @get:JvmName("instance") val instance get() = shared
        @get:JvmName("store") val store get() = shared
    }

    fun attach(context: Context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE)
    }

    fun contains(key: String) = prefs.contains(key)

    @JvmOverloads fun getBoolean(key: String, def: Boolean = false) = prefs.getBoolean(key, def)
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * The elvis covers the nullable return of SharedPreferences.getString, so the result is never
     * null and is "" by default.
     */
    @JvmOverloads fun getString(key: String, def: String = ""): String = prefs.getString(key, def) ?: def
    fun getStringKey(key: String, def: String) = getString(key, def)
    /**
     * apply updates the in-memory values at once and writes them to disk in the background; a null
     * value removes the key.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    fun setString(key: String, value: String?) = putString(key, value)
    fun put(key: String, value: String?) = putString(key, value)

    @JvmOverloads fun getInt(key: String, def: Int = 0) = prefs.getInt(key, def)
    fun getIntKey(key: String, def: Int) = getInt(key, def)
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun setInt(key: String, value: Int) = putInt(key, value)

    fun putObject(key: String, value: Any?) = putString(key, Gson().toJson(value))
    /**
     * A missing or empty entry gives null. Gson parses anything else, so putObject(key, null),
     * which stores "null", also reads back as null.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? =
        getString(key).takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, clazz) }
}
