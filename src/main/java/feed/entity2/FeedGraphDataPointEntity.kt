/*
 * Decodes one graph point from capitalized JSON keys; its index, label and point string may each
 * be null.
 */
package feed.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedGraphDataPointEntity(
    @SerialName("Index")
    val index: Int?,
    @SerialName("Label")
    val label: FeedGraphLabelEntity?,
    @SerialName("GraphDataPoint")
    val graphDataPoint: String?
)
