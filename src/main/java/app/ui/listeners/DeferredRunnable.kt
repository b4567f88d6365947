package app.ui.listeners

import android.content.Context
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
                // toggled.
                if (context != null) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }

            1 -> {
                val context = (target as InputPasswordDialog).context
                if (context != null) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }
}
