package jp.co.draratro.imagingedgemobile.library.datashare.util

import android.content.Context

/**
 * This app's own copy of the shared data, in the "DATA_SHARE" preferences.
 */
class SharedPreferenceUtil(context: Context) {
    private val preferences = context.getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
