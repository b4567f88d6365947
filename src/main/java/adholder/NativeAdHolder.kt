/*
 * A mutable record of one native ad slot, filled and read by the loader, its listener and the
 * result screen. Every reference starts null, and kind is fixed at construction.
 */
package adholder

import android.view.View
import callbacks.AdResultCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.jalmezo.ads.nativead.TemplateView

/** State of one native ad slot. */
class NativeAdHolder(val kind: Int) {
    var container: View? = null
    var adId: String = ""
    var callback: AdResultCallback? = null
    var templateView: TemplateView? = null
    var adLoader: AdLoader? = null
    var nativeAd: NativeAd? = null
}
