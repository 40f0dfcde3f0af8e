/*
 * Side effect with a feed result and an optional text key.
 */
package app.feed3

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

data class FeedSideEffects(
    val type: FeedResult,
    val messageKey: TextKey?
) : CareStoreEffect
