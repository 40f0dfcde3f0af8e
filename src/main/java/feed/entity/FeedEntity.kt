/*
 * Wraps a nullable list of FeedItemResponseDetailDto; with no default, default Json settings
 * require the key.
 */
package feed.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.feed.repo.entity.FeedEntity")
data class FeedEntity(val feedItemResponseDetailDTOs: List<FeedItemResponseDetailDto>?)
