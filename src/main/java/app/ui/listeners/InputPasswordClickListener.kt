package app.ui.listeners

import android.view.View
import com.pelveno.converter.widgets.InputPasswordDialog

class InputPasswordClickListener(val dialog: InputPasswordDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = dialog.binding
                val selectedBtn = binding.confirmText
                val password = binding.passwordInput.text.toString()
                // The dialog stays open here. The callback receives the dialog itself together
                // with the confirm view and the typed password.
                dialog.callback(dialog, selectedBtn, password)
            }

            else -> {
                // Dismissal happens before onCancel is called.
                dialog.dismiss()
                dialog.onCancel()
            }
        }
    }
}
