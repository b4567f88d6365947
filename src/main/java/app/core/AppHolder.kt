/*
 * Reading either accessor before the context is set throws UninitializedPropertyAccessException.
 */
package app.core

import android.content.Context
import com.google.gson.Gson

/** The application context, set first thing by AppApplication, and the shared Gson. */
object AppHolder {
    lateinit var applicationContext: Context

    val context: Context
        @JvmName("context") get() = applicationContext

    fun getContext(): Context = applicationContext

    /**
     * The Gson is built on the first read of .value.
     */
    val gson: Lazy<Gson> = lazy { Gson() }
}
