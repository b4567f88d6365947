package app.pdf.handlers

import com.pelveno.converter.fragment.PdfRenderFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that sets the title text of the PDF preview.
 */
class PdfTitleSetter(
    private val fragment: PdfRenderFragment,
    private val titleVal: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * This touches a view, so it must run on the main thread; launch it with a main dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.tvName.text = titleVal
    }
}
