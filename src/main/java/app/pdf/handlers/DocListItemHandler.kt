/*
 * Handles callbacks from a document row in DocListFragment, with kind choosing what the callback
 * receives. Kind 0 receives the name typed into the rename dialog and starts a rename job. Any
 * other kind receives a chosen ActionItem and shares the file, opens rename, asks to delete or
 * shows details for the bound bean. The rename path starts from action 11, which builds a second
 * handler of kind 0 for the same bean.
 */
package app.pdf.handlers

import action.ActionItem
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsLogger
import app.pdfutils.AppUtils
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.DocListFragment
import com.pelveno.converter.widgets.EditDialog
import com.pelveno.converter.widgets.InfoDialog
import com.pelveno.converter.widgets.TipDialog
import ads.AppPaths
import java.io.File
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocListItemHandler(
    private val fragment: DocListFragment,
    private val bean: DocBean,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Example: "  report " becomes "report.pdf". Input that is blank after trimming is
                // ignored with no message.
                val name = (value as String).trim() + ".pdf"
                if (value.trim().isNotEmpty()) {
                    // The clash check only looks for the name under AppPaths.rootDir. If a file
                    // already exists there, a toast is shown and no rename starts.
                    val fullPath = AppPaths.rootDir + File.separator + name
                    if (File(fullPath).exists()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.tip_file_exist),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        AnalyticsLogger.logClick(14, "main_item_rename_complete", null)
                        fragment.lifecycleScope.launch(Dispatchers.IO, block = DocListRenameJob(bean, name, fragment, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }

            else -> {
                val action = value as ActionItem
                // Action ids other than 10 to 13 have no effect.
                when (action.actionId) {
                    10 -> {
                        AppUtils.shareFile(fragment.requireContext(), bean.uri, bean.filePath, fragment.getString(R.string.share))
                        AnalyticsLogger.logClick(14, "main_item_share", null)
                    }

                    11 -> {
                        // Cuts at the first ".pdf": "notes.pdf" gives "notes" and "a.pdf.pdf"
                        // gives "a". A name that starts with ".pdf" (index 0) or lacks it stays
                        // whole.
                        val index = bean.name.indexOf(".pdf")
                        val trimName = if (index > 0) bean.name.substring(0, index) else bean.name
                        val handler = DocListItemHandler(fragment, bean, 0)
                        EditDialog(fragment.requireContext(), trimName, handler).show()
                        AnalyticsLogger.logClick(14, "main_item_rename", null)
                    }

                    // TipDialog is given a DocActionRunner of kind 0 for this fragment and bean as
                    // its callback.
                    12 -> {
                        TipDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.delete),
                            fragment.getString(R.string.delete_file_tip),
                            DocActionRunner(fragment, bean, 0)
                        ).show()
                        AnalyticsLogger.logClick(14, "main_item_delete", null)
                    }

                    13 -> {
                        InfoDialog(fragment.requireContext(), bean).show()
                        AnalyticsLogger.logClick(14, "main_item_detail", null)
                    }
                }
            }
        }
    }
}
