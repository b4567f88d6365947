/*
 * Holds one process-wide initialization flag, which starts false.
 */
package ads

import java.util.concurrent.atomic.AtomicBoolean

object MobileAdsInitializer {
    val isInitialized = AtomicBoolean(false)
}
