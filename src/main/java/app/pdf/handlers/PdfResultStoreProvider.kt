/*
 * Supplies the host activity's ViewModelStore when kind is 0 and its default ViewModel factory
 * otherwise, so view models are scoped to the activity rather than the fragment.
 */
package app.pdf.handlers

import com.pelveno.converter.fragment.PdfResultFragment

/**
 * [kind] 0: ViewModelStore, 1: ViewModelFactory
 */
class PdfResultStoreProvider(private val fragment: PdfResultFragment, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return if (kind == 0) {
            fragment.requireActivity().viewModelStore
        } else {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
