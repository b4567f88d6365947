package app.ui.listeners

import android.view.View
import com.pelveno.converter.widgets.InputPasswordDialog

class InputPasswordClickListener(val dialog: InputPasswordDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = dialog.binding
                val errorLabel = binding.errorText
                val password = binding.etContent.text.toString()
                // The dialog stays open here. The callback receives the dialog itself together
                // with the error label and the typed password.
                dialog.callback(dialog, errorLabel, password)
            }

            else -> {
                // Dismissal happens before onCancel is called.
                dialog.dismiss()
                dialog.onCancel()
            }
        }
    }
}
