package app.pdf.handlers

import app.docs.DocRecords
import app.pdfutils.AppUtils
import com.pelveno.converter.fragment.PdfResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PdfRenameTask(
    private val scope: CoroutineScope,
    private val fragment: PdfResultFragment,
    private val newName: String
) {

    /**
     * Nothing happens without a docBean. The label is taken from the bean's name, cut before
     * ".pdf" (a name without it is kept whole). The stored name and the view change only when the
     * rename succeeded.
     */
    fun rename() {
        fragment.docBean?.let { docBean ->
            val result = AppUtils.renameDocument(docBean, newName)
            val label = fragment.docBean!!.name.substringBefore(".pdf")
            fragment.label = label
            if (result) {
                DocRecords.onRenamed(fragment.docBean!!, newName)
                // rename runs on IO, so the view update switches to Main.
                scope.launch(Dispatchers.Main) {
                    PdfResultNameUpdater(fragment, newName).update()
                }
            }
        }
    }
}
