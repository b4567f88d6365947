/*
 * Builds the feedback page as a Scaffold with a white top bar and a body holding a text field
 * bound to the view model's input text and a send button. While isSubmitting is true, a loading
 * dialog is shown over the screen. The back callback goes both to the top bar's navigation icon
 * and to the send action.
 */
package feedback

import actions.FeedbackSendLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pelveno.converter.compose.FeedbackViewModel
import app.feedback.FeedbackTextLambda
import app.core.FeedbackComposableSingletons

@Composable
fun FeedbackPage(onBack: () -> Unit, viewModel: FeedbackViewModel) {
    // Dialog opens its own window, so although it is emitted before the screen it appears on top;
    // it goes away once a recomposition sees isSubmitting false and skips this branch.
    if (viewModel.isSubmitting.value) {
        LoadingDialog()
    }
    FeedbackScreen(onBack, viewModel)
}

@Composable
fun FeedbackScreen(onBack: () -> Unit, viewModel: FeedbackViewModel) {
    Scaffold(
        topBar = { FeedbackTopBarLambda(onBack)() },
        drawerBackgroundColor = Color.White,
        content = { innerPadding -> FeedbackContentLambda(viewModel, onBack)(innerPadding) }
    )
}

// region ===== Loading Popup =====
@Composable
fun LoadingDialog(
    dialogFactory: FeedbackDefaultFactory = FeedbackDefaultFactory.UNIT_FACTORY
) {
    // A dismiss request only calls the factory, which returns Unit by default and changes no
    // state, so the dialog stays until isSubmitting clears.
    Dialog(onDismissRequest = { dialogFactory() }) {
        LoadingIndicatorLambda()
    }
}
// endregion

// region ===== Main Content Area =====
@Composable
fun contentArea(modifier: Modifier, viewModel: FeedbackViewModel, onBack: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read here, during composition, because the click handler below runs outside composition
        // and cannot query LocalContext itself.
        val context = LocalContext.current
        // The shown text always comes from inputText, so an edit appears only if the change
        // handler writes it back into the view model.
        TextField(
            value = viewModel.inputText.value,
            onValueChange = FeedbackTextLambda(viewModel, 8),
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .padding(16.dp),
            placeholder = FeedbackComposableSingletons.placeholder,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF5F5F5), // màu nền
                focusedIndicatorColor = Color.Transparent,   //Xóa viền gạch dưới khi focus
                unfocusedIndicatorColor = Color.Transparent  // Xóa viền gạch dưới khi không focus
            )
        )

        // The click handler receives the view model, the captured context and onBack together, so
        // sending can use the typed text and leave the screen.
        Button(
            onClick = FeedbackSendLambda(viewModel, context, 2, onBack),
            modifier = Modifier
                .padding(16.dp)
                .height(50.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(25.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF08E092)),
            content = FeedbackComposableSingletons.buttonContent
        )
    }
}
// endregion
