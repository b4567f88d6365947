/*
 * Handles one of two clicks chosen by kind: kind 0 dismisses an info dialog, and any other kind
 * sets the search fragment's isSearching flag to false.
 */
package app.ui.listeners

import android.view.View
import com.pelveno.converter.fragment.SearchFragment
import com.pelveno.converter.viewmodel.DocListViewModel
import com.pelveno.converter.widgets.InfoDialog

class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as InfoDialog).dismiss()
            }

            else -> (target as SearchFragment).viewModel.isSearching.setValue(false)
        }
    }
}
