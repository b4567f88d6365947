/*
 * Keeps at most one loaded interstitial ad per ad unit id. preloadAd starts a load only when no ad
 * is cached for that id, and InterstitialLoadCallback stores the loaded ad in adCache. showAd
 * attaches the caller's callback, shows the ad and drops it, so every show needs a fresh preload.
 */
package app.ads

import android.util.ArrayMap
import androidx.fragment.app.FragmentActivity
import app.pdfutils.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.FullScreenContentCallback

object InterstitialAdManager
{
    @JvmField
    val adCache = ArrayMap<String, InterstitialAd>()

    fun preloadAd(adId: String) {
        if (!AppUtils.enabled) return

        val cacheAd = adCache[adId]

        ("preloadAd cacheAd " + cacheAd + ", callback " + null).log()

        if (cacheAd != null) return
        if (AppUtils.cachedSettings?.appContext == null) return

        val adRequest = AdRequest.Builder().build()
        val loadCallback = InterstitialLoadCallback(adId)
        val context = AppUtils.cachedSettings?.appContext!!

        InterstitialAd.load(context, adId, adRequest, loadCallback)
    }

    fun showAd(activity: FragmentActivity,
               adId: String,
               callback: FullScreenContentCallback) {
        if (!AppUtils.enabled) return

        ("showAd callback " + callback).log()

        val ad = adCache[adId]?.run {
            fullScreenContentCallback = callback
            this
        }

        ad?.show(activity)

        // The entry is removed even when nothing was cached or shown, so each cached ad is shown
        // at most once.
        adCache.remove(adId)
    }
}
