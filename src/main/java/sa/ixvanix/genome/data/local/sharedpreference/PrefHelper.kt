/*
 * Wraps one SharedPreferences; strings and booleans pass straight through, while objects are
 * stored as JSON by one Gson and parsed back into a given class.
 */
package sa.ixvanix.genome.data.local.sharedpreference

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Typed access to the app's SharedPreferences; objects are stored as JSON.
 */
class PrefHelper(private val prefs: SharedPreferences) {

    private val gson = Gson()

    fun putObject(key: String, value: Any?) {
        // A null value stores a null string, which removes the key.
        prefs.edit().putString(key, value?.let { gson.toJson(it) }).apply()
    }

    /**
     * Returns null for an absent key; callers cast the result.
     */
    fun getObject(key: String, type: Class<*>): Any? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
}
