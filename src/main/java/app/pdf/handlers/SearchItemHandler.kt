/*
 * Mirrors DocListItemHandler, but is bound to SearchFragment and logs no analytics. Kind 0
 * receives a typed name for rename, and any other kind receives an ActionItem for share, rename,
 * delete or details. Rename and delete both end by reloading the search fragment's docs.
 */
package app.pdf.handlers

import action.ActionItem
import android.widget.Toast
import ads.AppPaths
import androidx.lifecycle.lifecycleScope
import app.pdfutils.AppUtils
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.SearchFragment
import com.pelveno.converter.widgets.EditDialog
import com.pelveno.converter.widgets.InfoDialog
import com.pelveno.converter.widgets.TipDialog
import java.io.File
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchItemHandler(
    private val fragment: SearchFragment,
    private val bean: DocBean,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                // Example: " draft" becomes "draft.pdf". Blank input does nothing.
                val name = text.trim() + ".pdf"
                if (text.trim().isNotEmpty()) {
                    val filePath = AppPaths.rootDir + File.separator + name
                    // A file with the same name under AppPaths.rootDir blocks the rename and shows
                    // a toast.
                    if (File(filePath).exists()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.tip_file_exist),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The completion handler reloads docs whether the rename job succeeds,
                        // fails or is cancelled.
                        fragment.lifecycleScope.launch(Dispatchers.IO, block = SearchDocRenameJob(bean, name, null) as suspend CoroutineScope.() -> Unit)
                            .invokeOnCompletion { fragment.viewModel.loadDocs() }
                    }
                }
            }

            else -> {
                val action = value as ActionItem
                when (action.actionId) {
                    10 -> AppUtils.shareFile(fragment.requireContext(), bean.uri, bean.filePath, fragment.getString(R.string.share))
                    11 -> {
                        // Strips from the first ".pdf" onward, unless it starts the name, so the
                        // rename dialog is prefilled with the bare name.
                        val index = bean.name.indexOf(".pdf")
                        val name = if (index > 0) bean.name.substring(0, index) else bean.name
                        val handler = SearchItemHandler(fragment, bean, 0)
                        EditDialog(fragment.requireContext(), name, handler).show()
                    }

                    // Delete goes through DocActionRunner kind 2, whose search branch launches the
                    // delete job and reloads docs afterwards.
                    12 -> TipDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.delete),
                        fragment.getString(R.string.delete_file_tip),
                        DocActionRunner(fragment, bean, 2)
                    ).show()

                    13 -> InfoDialog(fragment.requireContext(), bean).show()
                }
            }
        }
    }
}
