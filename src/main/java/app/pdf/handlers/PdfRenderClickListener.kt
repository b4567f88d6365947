/*
 * Click listener for the PDF preview. Kind 0 goes back, and any other kind opens the more-actions
 * dialog for the current document, doing nothing while no document is set.
 */
package app.pdf.handlers

import android.view.View
import com.pelveno.converter.fragment.PdfRenderFragment
import com.pelveno.converter.widgets.ActionMoreDialog

class PdfRenderClickListener(
    private val fragment: PdfRenderFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.handleBack()
            else -> {
                fragment.document?.let { doc ->
                    ActionMoreDialog(fragment.requireContext(), doc.name, PdfRenderActionLambda(fragment, doc, 1)).show()
                }
            }
        }
    }
}
