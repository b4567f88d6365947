/*
 * Restores the gallery screen when the folder popup closes. The title gets its closed-state icon
 * back, and the window drops the 0.9 alpha and dim flag that GalleryClickListener sets when it
 * shows the popup.
 */
package app.pdf.handlers

import android.view.WindowManager
import android.widget.PopupWindow
import com.pelveno.converter.fragment.GalleryFragment

class FolderPopupDismissListener(
    private val fragment: GalleryFragment
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.binding.tvFolderName.setCompoundDrawables(null, null, fragment.popupClosedIcon.value, null)
        val window = fragment.requireActivity().window
        val params = window.attributes
        params.alpha = 1.0f
        window.attributes = params
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
