/*
 * Holds values that every composition of the feedback screen shares. The two composable lambdas
 * are built once and reused.
 */
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import core.AppCore
import jpgtopdf.pdftojpg.pdfconverter.R

/**
 * The feedback screen's fixed pieces: the request headers (filled by AppApplication and
 * SplashActivity; AppCore's map, which the request sends), the input's placeholder and the submit
 * button's text.
 */
object FeedbackComposableSingletons {
    /**
     * This reads through to AppCore on each access, so writes made here change AppCore.headers
     * itself.
     */
    val headers: MutableMap<String, String>
        get() = AppCore.headers

    /**
     * stringResource resolves the text during each composition, so the text follows the current
     * locale.
     */
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.pdf_feedback_content_hint)) }

    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.pdf_feedback_submit)) }
}
