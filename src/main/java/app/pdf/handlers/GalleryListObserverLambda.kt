/*
 * Reacts to gallery view-model updates for the fragment. Kind 0 shows the images of the folder
 * named by currentFolder and updates the title. Other kinds apply a check-state change to one
 * adapter item and report it to the fragment.
 */
package app.pdf.handlers

import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.fragment.GalleryFragment
import media.ImageFolder

// kind 0 receives the loaded folders, any other kind a (position, checked) pair
class GalleryListObserverLambda(
    private val fragment: GalleryFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val folders = p1 as List<ImageFolder>
                // Clearing the flag lets LocalImageLoadCoroutine run again, since it skips while
                // isLoading is true.
                fragment.isLoading = false
                
                // If no folder has the current name, setList receives null.
                val selectedFolder = folders.firstOrNull { it.name == fragment.viewModel.currentFolder }
                fragment.galleryAdapter.setList(selectedFolder?.images)
                
                // Every folder is expected to carry an image list
                for (folder in folders) {
                    folder.images!!.size
                }
                
                fragment.binding.tvFolderName.text = fragment.viewModel.currentFolder
            }
            else -> {
                val pair = p1 as Pair<*, *>
                val position = (pair.first as Number).toInt()
                // getOrNull makes an out-of-range position a no-op. For example, Pair(3, true)
                // marks item 3 checked, redraws only that row and notifies the fragment.
                val localRes = fragment.galleryAdapter.data.getOrNull(position) as LocalRes?
                if (localRes != null) {
                    localRes.isChecked = pair.second as Boolean
                    fragment.galleryAdapter.notifyItemChanged(position)
                    fragment.onItemChecked(localRes)
                }
            }
        }
    }
}
