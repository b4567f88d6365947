/*
 * Runs the feedback submit action as a function object that holds the view model, the context and
 * the back action. It reads the typed text from the view model, flags the submit as running, and
 * hands the text to submitFeedbackAction in the view model's scope. The result callback shows the
 * toast.
 */
package actions

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.pelveno.converter.compose.FeedbackViewModel
import feedback.submitFeedbackAction
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.launch

/**
 * Submit button: an empty text only shows a hint; otherwise the loading dialog shows while the
 * text is sent, and a success closes the screen.
 */
class FeedbackSendLambda(
    private val viewModel: FeedbackViewModel,
    private val context: Context,
    private val kind: Int,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val content = viewModel.inputText.value
        // Whitespace-only text counts as blank, so "   " only shows the hint and nothing is sent.
        if (content.isBlank()) {
            Toast.makeText(context, R.string.pdf_feedback_content_empty_hint, Toast.LENGTH_SHORT).show()
            return
        }
        // Set before the coroutine starts, so the loading dialog is already up when the request
        // begins.
        viewModel.isSubmitting.value = true
        viewModel.viewModelScope.launch {
            // Both results toast, but only a success calls onBack; after a failure the typed text
            // stays on screen.
            viewModel.submitFeedbackAction(content) { success ->
                val tip = if (success) R.string.pdf_feedback_success_tip else R.string.pdf_feedback_fail_tip
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show()
                if (success) onBack()
            }
        }
    }
}
