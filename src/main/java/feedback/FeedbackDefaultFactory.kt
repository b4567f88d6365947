/*
 * Produces a default value by variant: 0 returns Unit, and any other value builds a new Gson
 * instance on each call.
 */
package feedback

class FeedbackDefaultFactory(private val variant: Int) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> Unit
        else -> com.google.gson.Gson()
    }
    companion object {
        val UNIT_FACTORY = FeedbackDefaultFactory(0)
        val GSON_FACTORY = FeedbackDefaultFactory(1)
    }
}
