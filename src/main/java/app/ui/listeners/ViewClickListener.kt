package app.ui.listeners

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelveno.converter.activity.PdfResultActivity
import com.pelveno.converter.fragment.SearchFragment
import com.pelveno.converter.viewmodel.DocListViewModel
import com.pelveno.converter.viewmodel.PdfResultViewModel
import com.pelveno.converter.widgets.InfoDialog

class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as InfoDialog).dismiss()
            }

            1 -> {
                Navigation.a(target as NavDirections, v)
            }

            2 -> {
                target as a0.a_2
                val adapter = target.m as BaseQuickAdapter<*, *>
                val lastState = target.l
                // States 3 and 1 both move to 2, and any other state is left unchanged. l is set
                // to 2 both before and after the notification.
                if (lastState == 3) {
                    if (lastState != 2) {
                        target.l = 2
                        // The position is the size of b_2, or -1 when h() is true.
                        adapter.notifyItemChanged(if (!adapter.h()) adapter.b_2.size else -1)
                        target.l = 2
                        // Kind 7 runs after the change is posted to the view's queue, not inline.
                        // Nothing is posted when h is null.
                        adapter.h?.post(DeferredRunnable(target, 7))
                    }
                } else if (lastState == 1) {
                    if (lastState != 2) {
                        target.l = 2
                        adapter.notifyItemChanged(if (!adapter.h()) adapter.b_2.size else -1)
                        target.l = 2
                        adapter.h?.post(DeferredRunnable(target, 7))
                    }
                }
            }

            3 -> {
                ((target as PdfResultActivity).viewModel.value as PdfResultViewModel).clickEvent.setValue(true)
            }

            else -> ((target as SearchFragment).viewModel.value as DocListViewModel).isSearching.setValue(false)
        }
    }
}
