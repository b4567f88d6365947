/*
 * Handles clicks in the gallery adapters. A tap on a row's ivScale child opens the preview at that
 * position. A row tap toggles an image's checked state for kind 0, or switches the shown album
 * folder for any other kind, going through the fragment's viewModel and update methods.
 */
package app.pdf.handlers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.fragment.GalleryFragment
import app.core.AnalyticsLogger
import media.ImageFolder
import jpgtopdf.pdftojpg.pdfconverter.R

class GalleryItemListener(
    private val fragment: GalleryFragment,
    private val kind: Int,
) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivScale) {
            // The index is set before isPreviewOpen turns true, so the position is already in
            // place when the flag changes.
            fragment.viewModel.selectedIndex = position
            fragment.viewModel.isPreviewOpen.value = true
            AnalyticsLogger.logClick(14, "click_select_pic_scale", null)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // getOrNull with a safe cast turns an out-of-range position or a non-LocalRes item
            // into a no-op.
            0 -> (adapter.data.getOrNull(position) as? LocalRes)?.let { item ->
                item.isChecked = !item.isChecked
                adapter.notifyItemChanged(position)
                fragment.onItemChecked(item)
            }

            else -> {
                (adapter.data.getOrNull(position) as? ImageFolder)?.let { folder ->
                    AnalyticsLogger.logShow("album_folder_item_click")
                    // A folder with a null name changes nothing, but the popup is still dismissed.
                    folder.name?.let { name ->
                        fragment.viewModel.currentFolder = name
                        fragment.binding.tvFolderName.text = fragment.viewModel.currentFolder
                        fragment.updateSelectedAlbum(fragment.viewModel.currentFolder)
                    }
                }
                fragment.popupWindow?.dismiss()
            }
        }
    }
}
