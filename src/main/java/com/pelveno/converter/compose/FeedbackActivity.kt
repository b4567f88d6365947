/*
 * Hosts the Compose feedback page, handing it a ViewModel kept across configuration changes and a
 * callback that closes the activity.
 */
package com.pelveno.converter.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import feedback.FeedbackPage

class FeedbackActivity : ComponentActivity() {
    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FeedbackPage({ finish() }, viewModel)
        }
    }
}
