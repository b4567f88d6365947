/*
 * Checks a password typed for an encrypted PDF.
 */
package app.pdf.handlers

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.pdfutils.AppUtils
import com.pelveno.converter.fragment.PdfRenderFragment
import jpgtopdf.pdftojpg.pdfconverter.R

class PasswordVerifyLambda(
    private val uri: Uri,
    private val fragment: PdfRenderFragment
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val dialog = p1 as Dialog
        val tvError = p2 as TextView
        val password = p3 as String
        
        // On success, the dialog closes and the fragment loads the PDF with that password.
        // Otherwise the dialog stays open, and the error text appears and plays the shake
        // animation.
        if (AppUtils.isValidPdfUri(uri, password)) {
            dialog.dismiss()
            fragment.loadPdf(uri, password)
        } else {
            tvError.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.shake)
            tvError.startAnimation(anim)
        }
    }
}
