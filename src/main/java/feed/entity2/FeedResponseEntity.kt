/*
 * Wraps a required, non-nullable item list, so decoding fails when that key is missing.
 */
package feed.entity2

import feed.entity2.FeedItemEntity as FeedItem
import kotlinx.serialization.Serializable

@Serializable
data class FeedResponseEntity(
    val feedV2ItemResponseDetailDTOs: List<FeedItem>
)
