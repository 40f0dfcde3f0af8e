package feed.entity

import kotlinx.serialization.Serializable

/** One feed item as the feed endpoint returns it (FeedEntity's list). */
@Serializable
data class FeedItemResponseDetailDto(
    val id: String? = null,
    val type: String? = null,
    val timestamp: String? = null,
    val data: FeedItemResponseDetailData = FeedItemResponseDetailData(),
)

@Serializable
data class FeedItemResponseDetailData(
    val applianceCode: String? = null,
    val deviceCode: String? = null,
    val notificationType: String? = null,
)
