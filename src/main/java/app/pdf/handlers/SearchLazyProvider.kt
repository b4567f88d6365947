/*
 * Supplies one of three lazily created objects for SearchFragment, chosen by mode. Mode 0 builds a
 * DocListAdapter bound to the fragment's lifecycle scope, 1 returns the host activity's
 * ViewModelStore, and any other value returns its default ViewModel factory.
 */
package app.pdf.handlers

import androidx.lifecycle.lifecycleScope
import com.pelveno.converter.adpter.DocListAdapter
import com.pelveno.converter.fragment.SearchFragment

class SearchLazyProvider(private val fragment: SearchFragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> return DocListAdapter(fragment.lifecycleScope)
            1 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the value is first read.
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
