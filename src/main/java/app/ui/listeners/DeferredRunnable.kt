package app.ui.listeners

import android.view.inputmethod.InputMethodManager
import com.pelveno.converter.widgets.EditDialog
import com.pelveno.converter.widgets.InputPasswordDialog

class DeferredRunnable(val target: Any, val kind: Int) :
    Runnable {
    override fun run() {
        // Each kind casts target to a different type. A mismatched kind and target throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val context = (target as EditDialog).context
                // When the dialog has no context, nothing happens. Otherwise the soft keyboard is
                // toggled with show flag 1 and hide flag 2.
                if (context != null) {
                    (context.getSystemService("input_method") as InputMethodManager).toggleSoftInput(1, 2)
                }
            }

            1 -> {
                val context = (target as InputPasswordDialog).context
                if (context != null) {
                    (context.getSystemService("input_method") as InputMethodManager).toggleSoftInput(1, 2)
                }
            }
        }
    }
}
