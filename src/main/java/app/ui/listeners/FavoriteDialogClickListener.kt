/*
 * Handles the two buttons of a favorite dialog. Both buttons dismiss the dialog, store the flag
 * "is_show_favorite_dlg" as true and log which one was chosen. The non-zero kind also first tries
 * to open the app's store listing.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.core.AnalyticsLogger
import app.core.AppStorage
import com.pelveno.converter.widgets.FavoriteDialog

class FavoriteDialogClickListener(val dialog: FavoriteDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                AppStorage.mKv.putBoolean("is_show_favorite_dlg", true)
                AnalyticsLogger.logShow("favorite_not")
            }

            else -> {
                dialog.dismiss()
                // A failure to start the store activity is only printed, so the flag and the log
                // below still run.
                try {
                    val uri: Uri = Uri.parse("market://details?id=${dialog.context.packageName}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Lets the activity start from a context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setPackage("com.android.vending")
                    dialog.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppStorage.mKv.putBoolean("is_show_favorite_dlg", true)
                AnalyticsLogger.logShow("favorite_yes")
            }
        }
    }
}
