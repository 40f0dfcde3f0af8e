/*
 * Holds one graph label read from a serialized feed: the capitalized keys Type, Text and
 * FlagVariable map to nullable fields, and Text is decoded as a nested FeedPayloadEntity.
 */
package feed.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.feedv2.repo.entity.FeedGraphLabelEntity")
data class FeedGraphLabelEntity(
    @SerialName("Type") val type: String?,
    @SerialName("Text") val text: FeedPayloadEntity?,
    @SerialName("FlagVariable") val flagVariable: String?,
)
