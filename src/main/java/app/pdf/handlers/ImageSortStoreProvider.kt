/*
 * Returns, typed as Any, the host activity's ViewModelStore for kind 0, or its default view-model
 * factory for any other kind.
 */
package app.pdf.handlers

import com.pelveno.converter.fragment.ImageSortFragment

class ImageSortStoreProvider(
    private val fragment: ImageSortFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
