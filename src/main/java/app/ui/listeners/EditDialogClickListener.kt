/*
 * Handles a click in an edit dialog: kind 0 dismisses it and passes the entered text to the
 * dialog's listener, and any other kind only dismisses it.
 */
package app.ui.listeners

import android.view.View
import com.pelveno.converter.widgets.EditDialog

class EditDialogClickListener(val dialog: EditDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                val name = dialog.binding.etContent.text.toString()
                @Suppress("UNCHECKED_CAST")
                (dialog.listener as (Any?) -> Any?)(name)
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
