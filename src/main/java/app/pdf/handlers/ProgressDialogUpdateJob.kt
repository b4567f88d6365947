/*
 * Shows the fragment's progress dialog and updates it with the count of processed images. The
 * dialog is created on first use and kept on the fragment, so later jobs reuse the same instance.
 */
package app.pdf.handlers

import com.pelveno.converter.fragment.ImageSortFragment
import com.pelveno.converter.widgets.ProgressDialog
import jpgtopdf.pdftojpg.pdfconverter.R

class ProgressDialogUpdateJob(
    private val fragment: ImageSortFragment,
    private val current: Int,
    private val total: Int,
) {

    fun run() {
        if (fragment.progressDialog == null) {
            fragment.progressDialog = ProgressDialog(
                fragment.requireContext(),
                R.style.CustomDialogStyle,
            )
        }
        fragment.progressDialog?.show()
        val dialog = fragment.progressDialog
        if (dialog != null && dialog.isShowing) {
            // current is converted to Float first, so 3 of 4 gives 0.75 * 100 = 75 rather than 0.
            // With total 0, a non-zero current yields infinity, which toInt turns into
            // Int.MAX_VALUE, and 0/0 yields NaN, which becomes 0.
            val percent = ((current.toFloat() / total) * 100).toInt()
            dialog.binding.progressBar.progress = percent
            // The message is left unchanged once current exceeds total.
            val text: String? = when {
                // For current 3 and total 4, the message is the processing string followed by "
                // 3/4".
                current < total -> dialog.context.resources
                    .getString(R.string.img_processing) + " " + current + "/" + total
                current == total -> dialog.context.resources.getString(
                    R.string.img_process_complete,
                )
                else -> null
            }
            if (text != null) {
                dialog.binding.messageText.text = text
            }
        }
    }
}
