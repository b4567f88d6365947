/*
 * Handles the PDF result screen's buttons by the type given at construction: 0 shares the
 * document, 1 opens it in an external viewer, and any other value opens a rename dialog. Share and
 * open read fragment.docBean and do nothing while it is null. Open also does nothing when the
 * bean's uri is null. Each action is recorded through AnalyticsLogger.
 */
package app.pdf.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.view.View.OnClickListener
import app.core.AnalyticsLogger
import app.pdfutils.AppUtils
import com.pelveno.converter.fragment.PdfResultFragment
import com.pelveno.converter.widgets.EditDialog
import jpgtopdf.pdftojpg.pdfconverter.R

class PdfResultClickListener(
    private val fragment: PdfResultFragment,
    private val type: Int,
) : OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                AnalyticsLogger.logClick("click_result_share")
                fragment.docBean?.let { bean ->
                    AppUtils.shareFile(
                        fragment.requireContext(),
                        bean.uri,
                        bean.filePath,
                        fragment.getString(R.string.share),
                    )
                }
            }

            1 -> {
                AnalyticsLogger.logClick("click_result_open")
                fragment.docBean?.uri?.let { uri ->
                    val context = fragment.requireContext()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // NEW_TASK lets startActivity run from a plain context, and the read grant
                    // lets the viewer open a content uri it has no permission for.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, "application/pdf")
                    // If no app handles PDFs or access is denied, the exception is caught and the
                    // tap has no visible effect. Only the SecurityException case is logged.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.message
                    } catch (e: SecurityException) {
                        e.message
                        AnalyticsLogger.logResult("result_open_file_exception")
                    }
                }
            }

            else -> {
                // The dialog starts from the current label, and PdfResultCallback with type 2
                // receives its outcome.
                EditDialog(
                    fragment.requireContext(),
                    fragment.label,
                    PdfResultCallback(fragment, 2),
                ).show()
                AnalyticsLogger.logClick("click_result_edit_name")
            }
        }
    }
}
