/*
 * Receives the results of activities started from the image-sort screen and taps on child views of
 * list items, choosing behavior by the type given at construction. Type 0 replaces the image at
 * the fragment's selectedPosition with an edited one. Type 1 appends gallery picks. Any other
 * value treats the result as a camera capture and starts addFilesCoroutine. Each branch acts only
 * on RESULT_OK and changes fragment.imageList before telling sortAdapter exactly which items
 * changed. Child clicks open an action dialog for the tapped item whatever the type.
 */
package app.pdf.handlers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.fragment.ImageSortFragment
import com.pelveno.converter.widgets.ActionStyleOneDialog
import android.view.View
import kotlinx.coroutines.launch

class ImageSortResultCallback(
    private val fragment: ImageSortFragment,
    private val type: Int,
) : ActivityResultCallback<ActivityResult>, OnItemChildClickListener {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            // A single edited image replaces the one at the selected position.
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val picked = result.data?.getParcelableExtra<LocalRes>("keyUriResult")
                    if (picked != null) {
                        val index = fragment.selectedPosition
                        // A selectedPosition of -1 means no item is selected, so the result is
                        // dropped rather than written at an invalid index.
                        if (index != -1) {
                            fragment.imageList[index] = picked
                            fragment.sortAdapter.notifyItemChanged(fragment.selectedPosition)
                        }
                    }
                }
            }
            // Images picked in the gallery are appended to the list.
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val list = result.data?.getParcelableArrayListExtra<LocalRes>("key_img_list")
                    if (list != null) {
                        val imageList = fragment.imageList
                        // The size is read before addAll so it marks the first new position. With
                        // 3 images and 2 picks, notifyItemRangeInserted(3, 2) covers positions 3
                        // and 4.
                        val startIndex = imageList.size
                        // An empty selection changes nothing and sends no notification.
                        if (list.isNotEmpty()) {
                            imageList.addAll(list)
                            fragment.sortAdapter.notifyItemRangeInserted(startIndex, list.size)
                        }
                    }
                }
            }
            // A photo was taken with the camera.
            else -> {
                // photoPath holds the capture file path and outputUri its uri, both set just before
                // the camera is launched; if either is missing, the save job is not started.
                if (result.resultCode == Activity.RESULT_OK &&
                    fragment.photoPath.isNotEmpty() &&
                    fragment.outputUri != null
                ) {
                    // lifecycleScope runs on the main dispatcher by default, and the job is
                    // cancelled if the fragment's lifecycle ends.
                    fragment.lifecycleScope.launch { addFilesCoroutine(fragment) }
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull returns null for an out-of-range position and the safe cast returns null for a
        // non-LocalRes item, so both cases skip the dialog.
        val item = adapter.data.getOrNull(position) as? LocalRes
        if (item != null && position != RecyclerView.NO_POSITION) {
            // The handler receives both the item and its position, so dialog actions can act on
            // that entry in the list.
            val onItemActionListener = ImageSortResultHandler(fragment, item, position)
            ActionStyleOneDialog(
                fragment.requireContext(),
                item.fileName,
                onItemActionListener,
            ).show()
        }
    }
}
