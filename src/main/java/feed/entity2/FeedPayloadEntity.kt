/*
 * Decodes one payload; Data uses FeedLayoutDataEntity's own serializer and can nest further
 * payloads through its list item fields.
 */
package feed.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedPayloadEntity(
    @SerialName("Type")
    val type: String?,
    @SerialName("Name")
    val name: String?,
    @SerialName("Index")
    val index: Int?,
    @SerialName("Data")
    val data: FeedLayoutDataEntity?
)
