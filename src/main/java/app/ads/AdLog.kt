/*
 * Sends the receiver string to logcat at debug level under the tag AppAds.
 */
package app.ads

import android.util.Log

internal fun String.log() {
    Log.d("AppAds", this)
}
