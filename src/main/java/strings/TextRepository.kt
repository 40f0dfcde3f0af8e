package strings

import app.connectivity2.LabelResolver

/** Hands out the label resolver that screens read their texts through. */
object TextRepository {
    private val resolver = LabelResolver()

    @JvmStatic
    fun provider(): LabelResolver = resolver
}
