package app.pdf.handlers

import androidx.lifecycle.lifecycleScope
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.fragment.ImageSortFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [kind] 0: List<LocalRes>, 1: Pair<Boolean, DocBean?>
 */
class ImageSortCallback(private val fragment: ImageSortFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 0) {
            // The list is cleared before the new images are copied in. An empty result leaves it
            // empty and refreshes the adapter.
            val imageList = p1 as List<LocalRes>?
            fragment.imageList.clear()
            if (imageList!!.isNotEmpty()) {
                fragment.imageList.addAll(imageList)
                fragment.sortAdapter.setNewInstance(fragment.imageList)
            } else {
                fragment.sortAdapter.notifyDataSetChanged()
            }
        } else {
            val convertResult = p1 as Pair<Boolean, DocBean?>
            // The result is handled on Main so the launcher can dismiss the dialog and start an
            // activity.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                PdfResultLauncher(fragment, convertResult).run()
            }
        }
    }
}
