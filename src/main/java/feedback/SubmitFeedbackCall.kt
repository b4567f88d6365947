/*
 * Posts a JSON body to the submitFeedback endpoint using AppCore's shared client and headers, and
 * parses the reply into an ApiResult. The OkHttp call is synchronous and runs inside
 * suspendCancellableCoroutine, so it blocks the calling thread; submitFeedbackAction wraps it in
 * Dispatchers.IO. Only a successful status with a body is parsed; anything else resumes with an
 * IOException.
 */
package feedback

import com.common.base.utils.ApiResult
import com.google.gson.reflect.TypeToken
import core.AppCore
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun submitFeedbackCall(jsonBody: String): ApiResult<*> {
    // The payload type is Any, so the result's data keeps Gson's default untyped mapping.
    val responseType = object : TypeToken<Any>() {}.type

    return suspendCancellableCoroutine { continuation ->
        val url = (AppCore.baseUrl.value ?: "https://api.service.example") + "/api/v1/submitFeedback"
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        val headersBuilder = Headers.Builder()
        for ((key, value) in AppCore.headers) {
            headersBuilder.add(key, value)
        }

        val request = Request.Builder()
            .url(url)
            .headers(headersBuilder.build())
            .post(requestBody)
            .build()
        try {
            val response = AppCore.client.newCall(request).execute()
            val body = response.body?.string()
            val httpCode = response.code
            if (response.isSuccessful && body != null) {
                val apiResult: ApiResult<*> = AppCore.gson.fromJson(
                    body,
                    TypeToken.getParameterized(ApiResult::class.java, responseType).type
                )
                continuation.resume(apiResult)
            } else {
                continuation.resumeWithException(IOException("response http error: $httpCode"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Network, body-read and Gson parse errors all reach the caller as an IOException
            // carrying the original message.
            continuation.resumeWithException(IOException("response exception : ${e.message}"))
        }
    }
}
