/*
 * Supplies the host activity's view model store when type is 0 and its default view model factory
 * for any other type.
 */
package app.pdf.handlers

import com.pelveno.converter.fragment.GalleryFragment

class GalleryFragmentLambda(
    private val fragment: GalleryFragment,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
