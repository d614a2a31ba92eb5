// Stand-in for MMKV (com.tencent.mmkv), whose native library cannot load on the JVM: only what this app calls.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** A key-value store kept in the app's SharedPreferences file "mmkv_<id>". */
class MMKV private constructor(private val preferences: SharedPreferences) {

    /** Stores [value]; null removes the key. */
    fun encode(key: String, value: String?): Boolean =
        if (value == null) preferences.edit().remove(key).commit()
        else preferences.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()

    fun decodeString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    companion object {
        private var appContext: Context? = null

        /** Remembers the application context; returns the folder the real library would use. */
        @JvmStatic
        fun initialize(context: Context): String {
            val app = context.applicationContext ?: context
            appContext = app
            return app.filesDir.absolutePath + "/mmkv"
        }

        /** The store named [mmapID]; every call with the same id reads and writes the same data. */
        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            val context = appContext ?: Utils.getApp()
            return MMKV(context.getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE))
        }
    }
}
