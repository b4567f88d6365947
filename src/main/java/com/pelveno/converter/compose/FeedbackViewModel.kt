package com.pelveno.converter.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import feedback.FeedbackDefaultFactory

class FeedbackViewModel : ViewModel() {
    /**
     * Compose state, so readers recompose when these values change.
     */
    val inputText = mutableStateOf("")
    val isSubmitting = mutableStateOf(false)
    /**
     * The Gson instance is created only when its value is first read.
     */
    val gsonLazy = lazy(FeedbackDefaultFactory.GSON_FACTORY)
}
