/*
 * Decodes one name pair from the "NameInTranslatableText" and "NameInData" JSON keys, both
 * nullable.
 */
package feed.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedDataMappingEntity(
    @SerialName("NameInTranslatableText")
    val nameInTranslatableText: String?,
    @SerialName("NameInData")
    val nameInData: String?
)
