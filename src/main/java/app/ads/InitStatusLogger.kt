/*
 * Receives the ads SDK's initialization result and writes one log line for each adapter, naming
 * its initialization state.
 */
package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitStatusLogger : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.adapterStatusMap

        for (adapter in statusMap.keys) {
            // The map is read again by key, and a missing status is appended as the text null.
            val desc = initializationStatus.adapterStatusMap[adapter]?.initializationState

            buildString {
                append("init ")
                append(adapter)
                append(" status ")
                append(desc)
            }.log()
        }
    }
}
