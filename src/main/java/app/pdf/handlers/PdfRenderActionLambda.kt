/*
 * Carries out PdfRenderFragment menu actions on one document. Action ids choose share, rename,
 * delete or details; any other id is ignored. Rename opens an EditDialog whose callback is a new
 * instance of this class with kind 0. That callback checks the name and launches
 * PdfRenderRenameJob on the IO dispatcher.
 */
package app.pdf.handlers

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsLogger
import app.pdfutils.AppUtils
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.PdfRenderFragment
import com.pelveno.converter.widgets.EditDialog
import com.pelveno.converter.widgets.InfoDialog
import com.pelveno.converter.widgets.TipDialog
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import action.ActionItem
import ads.AppPaths
import java.io.File

// kind 0 receives the new file name from the rename dialog, any other kind a chosen menu action
class PdfRenderActionLambda(
    private val fragment: PdfRenderFragment,
    private val bean: DocBean,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val input = p1 as String
                // The name is trimmed and given the extension, so "  report " becomes
                // "report.pdf".
                val name = input.trim() + ".pdf"
                // Blank input is ignored with no message.
                if (input.trim().isNotEmpty()) {
                    val filePath = AppPaths.rootDir + File.separator + name
                    // Only names already in AppPaths.rootDir count as taken, and a taken name
                    // stops the rename with a toast.
                    if (File(filePath).exists()) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tip_file_exist), Toast.LENGTH_SHORT).show()
                    } else {
                        AnalyticsLogger.logClick(14, "render_rename_complete", null)
                        fragment.lifecycleScope.launch(Dispatchers.IO, block = PdfRenderRenameJob(bean, name, fragment, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            else -> {
                val action = p1 as ActionItem
                when (action.actionId) {
                    10 -> {
                        AppUtils.shareFile(fragment.requireContext(), bean.uri, bean.filePath, fragment.getString(R.string.share))
                        AnalyticsLogger.logClick(14, "pdf_render_share", null)
                    }
                    11 -> {
                        // Finds the last ".pdf" anywhere in the name. "scan.pdf" gives 4 and
                        // pre-fills "scan". A result of 0 or -1 means no usable base name, so an
                        // error is shown and logged.
                        val lastDotIndex = bean.name.lastIndexOf(".pdf")
                        if (lastDotIndex <= 0) {
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.pdf_rename_error), Toast.LENGTH_SHORT).show()
                            AnalyticsLogger.logResult(8, "pdf_render_file_rename_error", bean.name)
                        } else {
                            EditDialog(
                                fragment.requireContext(),
                                bean.name.substring(0, lastDotIndex),
                                PdfRenderActionLambda(fragment, bean, 0)
                            ).show()
                            AnalyticsLogger.logClick(14, "pdf_render_rename", null)
                        }
                    }
                    12 -> {
                        // Nothing is deleted here; the work is left to the DocActionRunner with
                        // kind 1 given to the confirmation dialog.
                        TipDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.delete),
                            fragment.getString(R.string.delete_file_tip),
                            DocActionRunner(fragment, bean, 1)
                        ).show()
                        AnalyticsLogger.logClick(14, "pdf_render_delete", null)
                    }
                    13 -> {
                        InfoDialog(fragment.requireContext(), bean).show()
                        AnalyticsLogger.logClick(14, "pdf_render_detail", null)
                    }
                }
            }
        }
    }
}
