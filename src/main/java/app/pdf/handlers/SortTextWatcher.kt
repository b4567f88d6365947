/*
 * One TextWatcher class serves three inputs, chosen by mode, with target cast to the type that
 * mode expects. Mode 0 stores the trimmed text as ImageSortFragment's fileName, mode 1 stores the
 * raw text as its password, and any other mode hides an InputPasswordDialog's error text while the
 * user types. A target of the wrong type for its mode throws ClassCastException.
 */
package app.pdf.handlers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelveno.converter.fragment.ImageSortFragment
import com.pelveno.converter.widgets.InputPasswordDialog

class SortTextWatcher(private val target: Any, private val mode: Int) : TextWatcher {
    private fun onAfterEdit(editable: Editable) {}
    private fun onBeforeEdit(sequence: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onTextEdited(sequence: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onTextTyping(sequence: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onTextCommit(sequence: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onTextReset(sequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                // A null editable gives an empty file name, and " scan.pdf " is stored as
                // "scan.pdf".
                val s = editable?.toString()
                val text = if (s == null) "" else s.trim()
                (target as ImageSortFragment).fileName = text
            }
            1 -> {
                // The password is kept untrimmed, so spaces count, and a null editable stores
                // null.
                val s = editable?.toString()
                (target as ImageSortFragment).password = s
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // Modes 0 and 1 act only in afterTextChanged, once the edit is done.
            0, 1 -> {
            }
            else -> {
                // Hide the password error as soon as the user edits the input
                val dialog = target as InputPasswordDialog
                // Gone rather than invisible, so the error text also gives up its layout space.
                dialog.binding.errorText.visibility = View.GONE
            }
        }
    }
}
