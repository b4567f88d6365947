/*
 * Keeps the password option in step with its switch: the fragment's isPasswordEnabled follows the
 * checked state, and the password field is shown when checked or emptied and hidden when not.
 */
package app.pdf.handlers

import android.view.View
import android.widget.CompoundButton
import com.pelveno.converter.fragment.ImageSortFragment

class ImageSortCheckedListener(
    private val fragment: ImageSortFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.isPasswordEnabled = isChecked
        fragment.binding.passwordInput.run {
            if (isChecked) {
                visibility = View.VISIBLE
            } else {
                // The text is cleared before hiding, so turning the option off never leaves an
                // entered password behind in the field.
                setText(null as CharSequence?)
                visibility = View.GONE
            }
        }
    }
}
