/*
 * Runs a document action as a no-argument callback, with kind choosing the host fragment type: 0
 * means DocListFragment, 1 means PdfRenderFragment, and any other value means SearchFragment. Each
 * branch casts a job object to a suspend block and launches it on Dispatchers.IO in that
 * fragment's lifecycleScope.
 */
package app.pdf.handlers

import androidx.lifecycle.lifecycleScope
import com.common.base.BaseFragment
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.DocListFragment
import com.pelveno.converter.fragment.PdfRenderFragment
import com.pelveno.converter.fragment.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocActionRunner(
    private val fragment: BaseFragment,
    private val bean: DocBean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // If the fragment's type does not match kind, the cast throws ClassCastException. The
        // search branch reloads docs once the delete job ends, including when the job fails or is
        // cancelled.
        when (kind) {
            0 -> (fragment as DocListFragment).lifecycleScope.launch(
                Dispatchers.IO,
                block = DocListShowJob(bean, fragment, null) as suspend CoroutineScope.() -> Unit
            )

            1 -> (fragment as PdfRenderFragment).lifecycleScope.launch(
                Dispatchers.IO,
                block = PdfRenderShowJob(bean, fragment, null) as suspend CoroutineScope.() -> Unit
            )

            else -> (fragment as SearchFragment).lifecycleScope.launch(Dispatchers.IO, block = SearchDocDeleteJob(bean, null) as suspend CoroutineScope.() -> Unit)
                .invokeOnCompletion { fragment.viewModel.loadDocs() }
        }
    }
}
