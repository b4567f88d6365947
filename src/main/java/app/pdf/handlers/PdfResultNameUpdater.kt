/*
 * Shows the new file name on the result fragment's name view, skipping it once the fragment is
 * detached or no longer added.
 */
package app.pdf.handlers

import com.pelveno.converter.fragment.PdfResultFragment

class PdfResultNameUpdater(private val fragment: PdfResultFragment, private val fileName: String) {

    fun update() {
        if (fragment.isDetached || !fragment.isAdded) {
            return
        }
        fragment.binding.nameView.text = fileName
    }
}
