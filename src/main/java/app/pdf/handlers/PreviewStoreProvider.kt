/*
 * Supplies PreviewFragment with its host activity's ViewModelStore for mode 0, or the activity's
 * default ViewModel factory for any other mode.
 */
package app.pdf.handlers

import com.pelveno.converter.fragment.PreviewFragment

class PreviewStoreProvider(private val fragment: PreviewFragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // this runs.
                val activity = fragment.requireActivity()
                return activity.viewModelStore
            }
            else -> {
                val activity = fragment.requireActivity()
                return activity.defaultViewModelProviderFactory
            }
        }
    }
}
