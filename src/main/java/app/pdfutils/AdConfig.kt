package app.pdfutils

import android.content.Context

/** Set by AdSdkInitializer once the ad SDK may be used. */
class AdConfig(val appContext: Context?)
