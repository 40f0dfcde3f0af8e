/*
 * Serializable layout that pairs a feed type and data version with a card view and an extended
 * view.
 */
package app.feed7

import kotlinx.serialization.Serializable

@Serializable
data class FeedLayout(
    val feedType: String,
    val dataVersion: String,
    val cardView: FeedCardView,
    val extendedView: FeedCardView,
)
