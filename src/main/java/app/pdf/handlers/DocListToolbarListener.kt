/*
 * Routes a click on one of DocListFragment's toolbar buttons, chosen by mode. Mode 0 opens the
 * sort dialog, 1 switches the view model into search, 2 opens the feedback screen and any other
 * mode opens the gallery. Each branch then logs its own click event under code 14.
 */
package app.pdf.handlers

import android.content.Intent
import android.view.View
import app.core.AnalyticsLogger
import com.pelveno.converter.activity.GalleryActivity
import com.pelveno.converter.compose.FeedbackActivity
import com.pelveno.converter.fragment.DocListFragment
import com.pelveno.converter.viewmodel.DocListViewModel
import com.pelveno.converter.widgets.SortByDialog

class DocListToolbarListener(private val fragment: DocListFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val context = fragment.requireContext()
                // Mode 0 of the callback re-sorts the rows already in the adapter with the type
                // picked in the dialog.
                val sortCallback = DocListSortCallback(fragment, 0)
                SortByDialog(context, sortCallback).show()
                AnalyticsLogger.logClick(14, "click_main_sort", null)
            }
            1 -> {
                // setValue updates the LiveData at once and must run on the main thread, which
                // holds for click callbacks.
                fragment.viewModel.isSearching.setValue(true)
                AnalyticsLogger.logClick(14, "click_main_search", null)
            }
            2 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, FeedbackActivity::class.java))
                AnalyticsLogger.logClick(14, "click_main_feedback", null)
            }
            else -> {
                val context = fragment.requireContext()
                val intent = Intent(context, GalleryActivity::class.java)
                intent.putExtra("key_set_result", false)
                // This is the only branch that starts its activity through the fragment rather
                // than the context.
                fragment.startActivity(intent)
                AnalyticsLogger.logClick(14, "click_main_add", null)
            }
        }
    }
}
