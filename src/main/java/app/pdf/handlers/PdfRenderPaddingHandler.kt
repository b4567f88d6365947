/*
 * Applies a top inset, given in pixels, as the top area's padding and places the page indicator
 * 66dp below it.
 */
package app.pdf.handlers

import androidx.constraintlayout.widget.ConstraintLayout
import com.pelveno.converter.fragment.PdfRenderFragment
import util.DensityUtils

class PdfRenderPaddingHandler(
    private val fragment: PdfRenderFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val px = value as Int
        fragment.let {
            // With px 48 and dpToPx(66f) returning 132, the indicator's topMargin becomes 180.
            it.binding.clTopAreaWithStatusBar.setPadding(0, px, 0, 0)
            (it.binding.tvPageIndicator.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                px + DensityUtils.dpToPx(66f)
        }
    }
}
