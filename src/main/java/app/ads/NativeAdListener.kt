/*
 * Reacts to native ad load events for one NativeAdHolder. A failure is logged, and a successful
 * load makes the middle native container of the holder's fragment visible.
 */
package app.ads

import adholder.NativeAdHolder
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(val host: NativeAdHolder) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        val code = error.code
        val msg = error.message

        "onAdFailedToLoad errCode $code msg $msg id ${host.adId}".log()

        // The failure details are read but not passed on to the callback
        host.callback?.run {
            error.code
            error.message
        }
    }

    override fun onAdLoaded() {

        "onAdLoaded id ${host.adId}".log()

        host.callback?.run {
            // Visibility changes only while the fragment is added and not detached.
            if (fragment.isAdded && !fragment.isDetached) {
                fragment.binding.flMiddleNative.visibility = View.VISIBLE
            }
        }
    }
}
