package feed.entity2

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with kotlinx.serialization each key must be present in the input,
 * though its value may be null.
 */
@Serializable
data class FeedGraphDataPointEntity(
    val index: Int?,
    val label: FeedGraphLabelEntity?,
    val graphDataPoint: String?,
)
