/*
 * Draws one of two fixed pieces of the feedback top bar, picked by an integer variant: 0 draws the
 * feedback title text, and any other value draws the back icon image.
 */
package feedback

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import jpgtopdf.pdftojpg.pdfconverter.R

class FeedbackBarLambdas(private val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                Text(text = stringResource(R.string.pdf_feedback))
            }

            else -> {
                // Every variant except 0 lands here, not just 1, so BACK_ICON depends on this
                // fallback branch.
                Image(
                    painter = painterResource(id = R.drawable.icon_back),
                    contentDescription = null,
                )
            }
        }
    }
    companion object {
        val TITLE = FeedbackBarLambdas(0)
        val BACK_ICON = FeedbackBarLambdas(1)
    }
}
