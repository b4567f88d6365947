package app.pdf.handlers

import com.pelveno.converter.fragment.PdfRenderFragment

class PdfRenderFragmentLambda(
    private val fragment: PdfRenderFragment,
    private val type: Int,
) : () -> Any {

    // 0 closes the host activity; 1 and the rest supply the activity's view model store and factory.
    override fun invoke(): Any = when (type) {
        // finish() returns Unit, which meets the Any return type, so type 0 gives callers no
        // usable value.
        0 -> fragment.requireActivity().finish()
        1 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
