/*
 * Holds one shared OkHttpClient and one Gson, plus mutable request headers and an observable base
 * URL, all process-wide because this is a singleton object.
 */
package core

import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient

/**
 * Network setup of the feedback call. baseUrl null means the call's default host.
 */
object AppCore {
    val baseUrl = MutableStateFlow<String?>(null)
    val headers: MutableMap<String, String> = LinkedHashMap()
    val client = OkHttpClient()
    val gson = Gson()
}
