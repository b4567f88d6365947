/*
 * Formats analytics events into debug log lines under one tag. The overloads that take a type
 * print it in parentheses after the verb.
 */
package app.core

import android.util.Log

/** Logs the app's analytics events (screen shown, click, result) to logcat. */
object AnalyticsLogger {
    private const val TAG = "Analytics"

    fun logShow(event: String) {
        Log.d(TAG, "show $event")
    }

    fun logClick(event: String) {
        Log.d(TAG, "click $event")
    }

    fun logClick(type: Int, event: String, value: String?) {
        // A null value prints as empty, so logClick(2, "share", null) logs "click(2) share " with
        // a trailing space.
        Log.d(TAG, "click($type) $event ${value ?: ""}")
    }

    fun logResult(event: String) {
        Log.d(TAG, "result $event")
    }

    fun logResult(type: Int, event: String, value: String?) {
        Log.d(TAG, "result($type) $event ${value ?: ""}")
    }

    fun logEvent(type: Int, event: String, value: String?) {
        Log.d(TAG, "event($type) $event ${value ?: ""}")
    }
}
