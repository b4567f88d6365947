package app.ui.listeners

import android.view.inputmethod.InputMethodManager
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import com.pelveno.converter.widgets.EditDialog
import com.pelveno.converter.widgets.InputPasswordDialog
import i1.j_2
import j1.h_2

class DeferredRunnable(val target: Any, val kind: Int) :
    Runnable {
    override fun run() {
        // Each kind casts target to a different type. A mismatched kind and target throws
        // ClassCastException. Kind 7 and above only cast to a0.a_2.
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

            2 -> RippleHostView.a(target as RippleHostView)
            3 -> AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)
            4 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            5 -> Carousel.a(target as Carousel)
            6 -> {
                val owner = target as j_2
                val task = a1.b(owner, 15)
                (owner.d as h_2).h(task)
            }

            else -> target as a0.a_2
        }
    }
}
