/*
 * A callable object: invoking it during composition draws an icon button holding the shared back
 * icon, which calls onBack when tapped.
 */
package navigation

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import feedback.FeedbackBarLambdas

/** Back button of the feedback top bar. */
class FeedbackTopBarContentLambda(private val onBack: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            FeedbackBarLambdas.BACK_ICON()
        }
    }
}
