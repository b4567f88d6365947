/*
 * Handles a tip dialog click: kind 0 dismisses the dialog and then runs its callback with no
 * arguments, and any other kind only dismisses it.
 */
package app.ui.listeners

import android.view.View
import com.pelveno.converter.widgets.TipDialog

class TipDialogClickListener(val dialog: TipDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                (dialog.callback as () -> Any?)()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
