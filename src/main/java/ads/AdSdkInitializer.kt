/*
 * Initializes the Mobile Ads SDK at most once per process, and only when the consent SDK reports
 * that ads may be requested. An atomic flag guards against repeat calls. The shared settings and
 * the enabled flag are set just before MobileAds.initialize, and the application context is kept.
 */
package ads

import app.ads.InitStatusLogger
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import app.pdfutils.AdConfig
import app.pdfutils.AppUtils
import kotlin.properties.Delegates

object AdSdkInitializer {
    val adUnitsHolder: Lazy<Map<String, String>> =
        lazy { ValueSupplier.adUnitSupplier() as Map<String, String> }
    private var context: Context by Delegates.notNull()

    fun initializeAds(context: Context) {
        val app = context.applicationContext
        // 检查广告权限
        if (UserMessagingPlatform.getConsentInformation(context).canRequestAds()) {
            val adConfig = AdConfig(app)
            // 广告 SDK 只初始化一次
            if (!MobileAdsInitializer.isInitialized.getAndSet(true)) {
                AppUtils.cachedSettings = adConfig
                AppUtils.enabled =
                    UserMessagingPlatform.getConsentInformation(app).canRequestAds()
                MobileAds.initialize(app, InitStatusLogger())
            }
        }

        // The context is stored even when consent blocks initialization.
        this.context = app!!
    }
}
