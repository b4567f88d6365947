// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load here: keys are kept in
// SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps keys in SharedPreferences instead of MMKV's own storage; initialize only stores the
 * context and creates no directory.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean): MMKV = apply { prefs.edit().putBoolean(key, value).apply() }

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int): MMKV = apply { prefs.edit().putInt(key, value).apply() }

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String?): MMKV = apply { prefs.edit().putString(key, value).apply() }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(context!!.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }
}
