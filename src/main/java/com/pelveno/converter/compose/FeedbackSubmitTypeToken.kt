/*
 * Subclasses Gson's TypeToken so the String type is captured at runtime.
 */
package com.pelveno.converter.compose

import com.google.gson.reflect.TypeToken

class FeedbackSubmitTypeToken : TypeToken<String>()
