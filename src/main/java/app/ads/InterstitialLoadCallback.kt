/*
 * Handles the result of one interstitial load for a given ad id: a loaded ad goes into
 * InterstitialAdManager's cache, and a failure is only logged.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(val adId: String) : InterstitialAdLoadCallback()
{
    override fun onAdFailedToLoad(error: LoadAdError) {
        val err = AdErrorInfo(error.code, error.message)

        ("onAdFailedToLoad $err, id $adId, callback null").log()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        InterstitialAdManager.adCache[adId] = ad
    }
}
