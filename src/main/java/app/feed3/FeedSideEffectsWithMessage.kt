/*
 * Side effect with a feed result and an optional message string.
 */
package app.feed3

import app.wellbeing.reducer.CareStoreEffect

data class FeedSideEffectsWithMessage(
    val type: FeedResult,
    val message: String?
) : CareStoreEffect
