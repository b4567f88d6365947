/*
 * Receives values for PdfRenderFragment. Kind 0 takes a DocBean to open, and any other kind takes
 * a Boolean and then runs the fragment's back handling.
 */
package app.pdf.handlers

import app.pdfutils.AppUtils
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.PdfRenderFragment
import com.pelveno.converter.widgets.InputPasswordDialog

class PdfBeanHandler(
    private val fragment: PdfRenderFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as DocBean
                // The bean is stored as the current document even when its uri is empty; in that
                // case nothing else happens.
                fragment.document = item
                if (item.uri.toString().isNotEmpty()) {
                    fragment.binding.tvName.text = item.name
                    // A uri that fails the validity check goes to a password dialog instead of
                    // being loaded directly.
                    if (AppUtils.isValidPdfUri(item.uri, null)) {
                        fragment.loadPdf(item.uri, null)
                    } else {
                        val lambda = PdfRenderFragmentLambda(fragment, 0)
                        InputPasswordDialog(
                            fragment.requireContext(),
                            PasswordVerifyLambda(item.uri, fragment),
                            lambda
                        ).show()
                    }
                }
            }

            else -> {
                val isClosed = value as Boolean
                fragment.handleBack()
            }
        }
    }
}
