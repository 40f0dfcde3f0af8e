package app.feed.nav

import app.ui11.ShoppingCartUi

/**
 * Passes the mapped text on only while it is no longer than [maxLength].
 */
class MaxLengthFilter(
    val  maxLength: Int,
    val  next: (String) -> Unit,
    val mapper: (String) -> String,
    val variant: Int) : (String) -> Unit {
    /**
     * Too-long input is dropped silently, so the field keeps its previous value.
     */
    override fun invoke(message: String) {
        // Length is measured on the raw text before mapping, so the mapper may return a longer
        // string.
        if(message.length <= maxLength)
            next(mapper(message))
    }
}
