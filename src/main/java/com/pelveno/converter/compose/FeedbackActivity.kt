package com.pelveno.converter.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class FeedbackActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // FeedbackScreen receives this activity directly as its argument.
            FeedbackScreen(this)
        }
    }
}
