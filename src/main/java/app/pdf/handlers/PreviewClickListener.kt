/*
 * Handles clicks in PreviewFragment through its shared view model. Closing the preview sets
 * selectedIndex to -1, and the scale toggle posts the current index together with the new
 * activated state.
 */
package app.pdf.handlers

import android.view.View
import app.core.AnalyticsLogger
import com.pelveno.converter.fragment.PreviewFragment

/**
 * Modes 0 and 1 both close the preview and clear the selection. Any other mode toggles the
 * scale selector.
 */
class PreviewClickListener(private val fragment: PreviewFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.viewModel.isPreviewOpen.setValue(false)
                fragment.viewModel.selectedIndex = -1
            }
            1 -> {
                fragment.viewModel.isPreviewOpen.setValue(false)
                fragment.viewModel.selectedIndex = -1
            }
            else -> {
                val scaleSelect = fragment.binding.ivSelect
                // The view's activated flag is where the toggle state lives. It is read back after
                // flipping to build the posted pair.
                scaleSelect.isActivated = !scaleSelect.isActivated
                val model = fragment.viewModel
                val activated = fragment.binding.ivSelect.isActivated
                // postValue hands the pair to observers on the main thread later, not during this
                // click.
                model.selectionState.postValue(Pair(model.selectedIndex, activated))
                AnalyticsLogger.logClick(14, "click_pic_scale_select", null)
            }
        }
    }
}
