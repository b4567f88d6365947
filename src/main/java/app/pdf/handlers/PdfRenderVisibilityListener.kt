/*
 * Sets the preview top area's visibility once an animation ends.
 */
package app.pdf.handlers

import android.view.View
import android.view.animation.Animation
import com.pelveno.converter.fragment.PdfRenderFragment

class PdfRenderVisibilityListener(
    private val fragment: PdfRenderFragment,
    private val visible: Boolean,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // Visibility changes only at the end, so the area stays laid out while it animates. Hiding
        // uses GONE, which releases its layout space.
        fragment.binding.clTopAreaWithStatusBar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
