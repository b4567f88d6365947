/*
 * Serves permission callbacks of several kinds through one class. Kind 1 starts a coroutine in the
 * activity's lifecycleScope, which is cancelled when the activity is destroyed, and hands the Uri
 * and the activity to PdfRenderDocPublisher. Other kinds do nothing.
 */
package callbacks

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ui.PdfRenderDocPublisher
import com.pelveno.converter.activity.PdfRenderActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** Permission callbacks that load a document, by kind: 1 the reader opening a Uri from an intent. */
class DocumentCallback(private val kind: Int, private val activity: PdfRenderActivity, private val uri: Uri) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        when (kind) {
            // kind 1: reader (PdfRenderActivity): the stored row for the Uri, or a new DocBean, goes to the view model.
            1 -> activity.lifecycleScope.launch { PdfRenderDocPublisher(uri, activity).publish() }
            else -> {}
        }
    }
}
