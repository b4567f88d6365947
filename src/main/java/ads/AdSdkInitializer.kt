package ads

import ads.AdsInitListener
import ads.MobileAdsInitializer
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import state.AdSdkState
import state.ContextHolder

object AdSdkInitializer {
    private val adUnitsHolder: Lazy<Any> =
        lazy(ValueSupplier.adUnitSupplier)
    private var context: Context by ContextHolder(3)

    fun initializeAds(context: Context) {
        val app = context.applicationContext
        // 检查广告权限
        if (UserMessagingPlatform.getConsentInformation(context).canRequestAds()) {
            val holder = ContextHolder(app, 8)
            // 广告 SDK 只初始化一次
            if (!MobileAdsInitializer.isInitialized.getAndSet(true)) {
                AdSdkState.contextHolder = holder
                AdSdkState.canRequestAds =
                    UserMessagingPlatform.getConsentInformation(app).canRequestAds()
                MobileAds.initialize(app, AdsInitListener())
            }
        }

        // Stored even without consent; only the application context is kept, never the caller's.
        this.context = app!!
    }
}
