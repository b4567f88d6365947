/*
 * Runs one of two steps for a native ad slot held by NativeAdHolder. Kind 0 starts a load with the
 * holder's existing AdLoader, and any other kind builds the slot's view and creates that loader.
 * The build step must run before a kind 0 task, because kind 0 returns without loading while
 * adLoader is null.
 */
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
        when (kind) {
            0 -> {
                val loader = host.adLoader ?: return
                loader.loadAd(AdRequest.Builder().build())
            }
            else -> {
                if (!AppUtils.enabled) return
                if (AppUtils.cachedSettings?.appContext == null) return

                // The cast fails if the holder's container is not a ViewGroup.
                val container = host.container as ViewGroup
                val templateView = TemplateView(container.context)

                host.templateView = templateView

                container.addView(
                    templateView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )

                host.templateView?.run {
                    inflateLayout(
                        container.context,
                        R.layout.gnt_medium_template_view
                    )
                }

                // Building the loader requests no ad; a load happens only when a kind 0 task runs.
                host.adLoader = AdLoader.Builder(
                    AppUtils.cachedSettings?.appContext!!,
                    host.adId
                )
                    .forNativeAd(NativeAdCreator(host, 16))
                    .withAdListener(NativeAdListener(host))
                    .build()

            }
        }
    }
}
