/*
 * Starts the reader activity for a document, passing the bean under key_doc_bean, the same key the
 * ads test uses. requireContext throws if the fragment is detached.
 */
package nav

import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelveno.converter.activity.PdfRenderActivity
import com.pelveno.converter.bean.DocBean

object PdfLauncher {
    fun open(fragment: Fragment, bean: DocBean) {
        fragment.startActivity(Intent(fragment.requireContext(), PdfRenderActivity::class.java).putExtra("key_doc_bean", bean))
    }
}
