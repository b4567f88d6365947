/*
 * Carries out the action picked for one image in ImageSortFragment's list, where index is that
 * image's position. Action 12 removes the image and updates the adapter. Action 13 records the
 * position and launches CropActivity with the image's uri. Other action ids do nothing.
 */
package app.pdf.handlers

import action.ActionItem
import android.content.Intent
import com.pelveno.converter.activity.CropActivity
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.fragment.ImageSortFragment

class ImageSortResultHandler(private val fragment: ImageSortFragment, private val res: LocalRes, private val index: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val actionItem = obj as ActionItem
        // 12 removes the image, 13 opens it for cropping
        val action = actionItem.actionId
        if (action != 12) {
            if (action == 13) {
                fragment.selectedPosition = index
                val launcher = fragment.cropLauncher
                // With no crop launcher the action is dropped, though selectedPosition has already
                // been changed.
                if (launcher != null) {
                    val intent = Intent(fragment.requireContext(), CropActivity::class.java)
                    intent.putExtra("keyUriSource", res.uri)
                    launcher.launch(intent)
                }
            }
        } else if (index >= 0 && index < fragment.imageList.size) {
            fragment.imageList.removeAt(index)
            fragment.sortAdapter.notifyItemRemoved(index)
            // The numbers of the images after it move up by one.
            fragment.sortAdapter.notifyItemRangeChanged(index, fragment.imageList.size - index)
        }
    }
}
