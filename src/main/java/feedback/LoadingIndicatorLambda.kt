/*
 * Draws the body of the submitting dialog: a small white rounded card with a green spinner in its
 * centre, matching the send button's colour.
 */
package feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object LoadingIndicatorLambda {
    @Composable
    operator fun invoke() {
        // Size comes before background in the chain, so the white fill covers exactly the 100dp
        // square, with 16dp rounded corners.
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(Color.White, shape = RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the indicator keeps spinning for as long as the
            // dialog is shown.
            CircularProgressIndicator(color = Color(0xFF08E092))
        }
    }
}
