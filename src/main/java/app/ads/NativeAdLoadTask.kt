package app.ads

import adholder.NativeAdHolder
import adlisteners.NativeAdCreator
import android.view.ViewGroup
import app.pdfutils.AppUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.jalmezo.ads.R
import com.jalmezo.ads.nativead.TemplateView

class NativeAdLoadTask(
    val host: NativeAdHolder,
    val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 loads with the holder's existing loader. Any other kind builds the template view
        // and loader but starts no load.
        when (kind) {
            0 -> {
                // Returns quietly when no loader has been built yet.
                val owner = host.adLoader ?: return
                owner.loadAd(AdRequest.Builder().build())
            }
            else -> {
                val owner: NativeAdHolder = host
                if (!AppUtils.enabled) return
                if (AppUtils.cachedSettings?.appContext == null) return

                // Throws ClassCastException if the container is not a ViewGroup.
                val container = owner.container as ViewGroup
                val templateView = TemplateView(container.context)

                owner.templateView = templateView

                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content
                // height.
                val parms = ViewGroup.LayoutParams(-1, -2)

                container.addView(
                    templateView,
                    parms
                )

                owner.templateView?.run {
                    inflateLayout(
                        container.context,
                        R.layout.gnt_medium_template_view
                    )
                }

                owner.adLoader = AdLoader.Builder(
                    AppUtils.cachedSettings?.appContext!!,
                    owner.adId
                )
                    .forNativeAd(NativeAdCreator(owner, 16))
                    .withAdListener(NativeAdListener(owner))
                    .build()

            }
        }
    }
}
