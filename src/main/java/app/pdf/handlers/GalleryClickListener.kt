/*
 * Handles the gallery screen's buttons, with kind choosing the action. Kind 1 builds the folder
 * popup once on first use and stores it on the fragment. Later clicks toggle that popup, and
 * FolderPopupDismissListener undoes the dimming on close. The import path passes
 * fragment.selectedList to ImageSortActivity, either as the activity result or as a newly started
 * screen.
 */
package app.pdf.handlers

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsLogger
import com.pelveno.converter.activity.ImageSortActivity
import com.pelveno.converter.fragment.GalleryFragment
import com.pelveno.converter.widgets.DividerDecoration
import jpgtopdf.pdftojpg.pdfconverter.R
import util.DensityUtils

// kind: 0 closes the screen, 1 toggles the folder popup, 2 cancels the selection, else imports the selected images
class GalleryClickListener(
    private val fragment: GalleryFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                fragment.requireActivity().finish()
            }
            1 -> {
                // The popup is built only once. Later clicks reuse the stored window and adapter,
                // and the item listener is attached only this first time.
                if (fragment.popupWindow == null) {
                    val context = fragment.requireContext()
                    fragment.popupWindow = PopupWindow(context)
                    
                    // Inflated without a parent because the view becomes the popup's content, not
                    // part of the fragment layout.
                    val layoutView = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_album_folder, null)
                    val rvFolder = layoutView.findViewById<RecyclerView>(R.id.rvFolder)
                    rvFolder.layoutManager = LinearLayoutManager(fragment.requireContext())
                    rvFolder.addItemDecoration(
                        DividerDecoration(
                            fragment.requireContext(), DensityUtils.dpToPx(0.2f)
                        )
                    )
                    rvFolder.adapter = fragment.folderAdapter
                    // Folder taps go to GalleryItemListener with kind 2.
                    fragment.folderAdapter.setOnItemClickListener(GalleryItemListener(fragment, 2))
                    
                    fragment.popupWindow?.contentView = layoutView
                    fragment.popupWindow?.width = DensityUtils.getDisplayMetrics().widthPixels
                    // The popup spans the full display width and half its height. For example, a
                    // 1080×2340 display gives a 1080×1170 popup.
                    fragment.popupWindow?.height = DensityUtils.getDisplayMetrics().heightPixels / 2
                    fragment.popupWindow?.setBackgroundDrawable(BitmapDrawable())
                    fragment.popupWindow?.isOutsideTouchable = true
                    // Together with isOutsideTouchable, a focusable popup closes on outside taps,
                    // and that close runs FolderPopupDismissListener.
                    fragment.popupWindow?.isFocusable = true
                    fragment.popupWindow?.setOnDismissListener(FolderPopupDismissListener(fragment))
                }
                // The popup exists at this point, so this only tells a closed popup from an open
                // one. A second click on an open popup dismisses it.
                if (fragment.popupWindow?.isShowing == false) {
                    fragment.popupWindow?.showAsDropDown(fragment.binding.titleBar)
                    // Passes the view model's current folder to the fragment before the list is
                    // shown.
                    fragment.updateSelectedAlbum(fragment.viewModel.currentFolder)
                    
                    fragment.binding.tvFolderName.setCompoundDrawables(
                        null, null, fragment.popupOpenIcon.value, null
                    )
                    val window = fragment.requireActivity().window
                    val params = window.attributes
                    // Dims the screen behind the popup. FolderPopupDismissListener resets alpha to
                    // 1.0 and clears the flag, so these two changes must stay paired.
                    params.alpha = 0.9f
                    window.attributes = params
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    AnalyticsLogger.logShow("album_folder_dlg_show")
                } else {
                    fragment.popupWindow?.dismiss()
                }
            }
            2 -> {
                AnalyticsLogger.logClick(
                    14, "click_select_pic_cancel", null
                )
                fragment.requireActivity().finish()
            }
            else -> {
                val list = fragment.selectedList
                // With nothing selected, the user only sees a toast and the screen stays open.
                if (list.size > 0) {
                    val intent = Intent(fragment.requireContext(), ImageSortActivity::class.java)
                    intent.putParcelableArrayListExtra("key_img_list", list)
                    fragment.activity?.apply {
                        // When the screen was opened for picking, the list goes back to the caller
                        // as RESULT_OK. Otherwise ImageSortActivity is started. The activity
                        // finishes in both cases.
                        if (fragment.viewModel.isSelecting) {
                            setResult(Activity.RESULT_OK, intent)
                        } else {
                            fragment.startActivity(intent)
                        }
                        finish()
                    }
                    // The selection count is logged as text; three images log "3". This happens
                    // even if the fragment has no activity and nothing else ran.
                    AnalyticsLogger.logClick(
                        8, "click_select_pic_import", list.size.toString()
                    )
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.no_pic_select_tip),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
