/*
 * Bridges the export's progress callback to the UI by posting each update to the main dispatcher
 * in the given scope.
 */
package app.export

import app.pdf.handlers.ProgressDialogUpdateJob
import callback.ProgressCallback
import com.pelveno.converter.fragment.ImageSortFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 1: the PDF export's page progress, called on the IO thread, shown in the sort screen's
 * progress dialog on the main thread.
 */
class ExportProgressJob(
    private val kind: Int,
    private val fragment: ImageSortFragment,
    private val scope: CoroutineScope,
) : ProgressCallback {
    override fun invoke(current: Int, total: Int) {
        // Each call starts its own coroutine. For example, invoke(3, 10) hands 3 and 10 unchanged
        // to a ProgressDialogUpdateJob on the main thread.
        scope.launch(Dispatchers.Main) {
            ProgressDialogUpdateJob(fragment, current, total).run()
        }
    }
}
