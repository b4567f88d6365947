/*
 * Serializes the feedback text as a JSON object with one content key, sends it through
 * submitFeedbackCall on the IO dispatcher, and passes the outcome's isSuccess to the callback.
 */
package feedback

import androidx.lifecycle.viewModelScope
import com.pelveno.converter.compose.FeedbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FeedbackViewModel.submitFeedbackAction(content: String, callback: (Boolean) -> Unit) {
    try {
        val gson = gsonLazy.value as com.google.gson.Gson
        val jsonBody = gson.toJson(
            mapOf("content" to content)
        )
        val result = withContext(Dispatchers.IO) {
            submitFeedbackCall(jsonBody)
        }
        callback(result.isSuccess)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure, including a gsonLazy value that is not a Gson, reports false on the main
        // dispatcher, and isSubmitting is reset in finally either way.
        viewModelScope.launch(Dispatchers.Main) {
            callback(false)
        }
    } finally {
        isSubmitting.value = false
    }
}
