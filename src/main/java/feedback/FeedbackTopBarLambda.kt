/*
 * Draws the feedback screen's white top app bar, using the shared title from FeedbackBarLambdas
 * and a navigation icon that is given the back callback.
 */
package feedback

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import navigation.FeedbackTopBarContentLambda

class FeedbackTopBarLambda(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { FeedbackBarLambdas.TITLE() },
            navigationIcon = { FeedbackTopBarContentLambda(onBack, 3)() },
            backgroundColor = Color.White
        )
    }
}
