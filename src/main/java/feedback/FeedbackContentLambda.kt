/*
 * Wraps the feedback body so the Scaffold content slot can call it: the slot's inner padding
 * becomes a modifier, which goes to contentArea with the view model and back callback.
 */
package feedback

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelveno.converter.compose.FeedbackViewModel

class FeedbackContentLambda(private val viewModel: FeedbackViewModel, private val onBack: () -> Unit) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        contentArea(Modifier.padding(innerPadding), viewModel, onBack)
    }
}
