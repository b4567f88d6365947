/*
 * Forwards a state value to the fragment's toolbar animation. The value must be a Boolean,
 * otherwise the cast throws.
 */
package handlers

import com.pelveno.converter.fragment.PdfRenderFragment

class PdfRenderStateHandler(
    private val fragment: PdfRenderFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.animateToolbar(value as Boolean)
    }
}
