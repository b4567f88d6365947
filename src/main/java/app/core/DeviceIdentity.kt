/*
 * Caches one DeviceInfo in a private field and returns that same object on every later call.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device id sent in the feedback headers (Settings.Secure.ANDROID_ID), read once. */
object DeviceIdentity {
    class DeviceInfo(val deviceId: String?)

    private var info: DeviceInfo? = null

    @SuppressLint("HardwareIds")
    fun getDeviceInfo(context: Context): DeviceInfo? {
        // A null ANDROID_ID is still wrapped, so the settings lookup is not repeated and the
        // method never returns null.
        if (info == null) {
            info = DeviceInfo(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        }
        return info
    }
}
