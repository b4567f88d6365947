/*
 * Opens the PDF result activity from the image-sort fragment, passing the DocBean under
 * "key_result_data" with request code 100. It dismisses the progress dialog first and starts
 * nothing when the first value is false or the bean is null.
 */
package app.pdf.handlers

import android.content.Intent
import com.pelveno.converter.activity.PdfResultActivity
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.ImageSortFragment

class PdfResultLauncher(
    private val fragment: ImageSortFragment,
    private val result: Pair<Boolean, DocBean?>
) {
    fun run(){
        if (fragment.isDetached || !fragment.isAdded) {
            return
        }
        fragment.progressDialog?.dismiss()
        if (result.first) {
            result.second?.let { bean ->
                val context = fragment.requireContext()
                fragment.startActivityForResult(
                    Intent(
                        context,
                        PdfResultActivity::class.java
                    ).apply {
                        putExtra("key_result_data", bean)
                    }, 100
                )
            }
        }
    }
}
