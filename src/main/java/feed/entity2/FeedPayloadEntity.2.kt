package feed.entity2

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a payload missing any key still decodes.
 */
@Serializable
data class FeedPayloadEntity(
    val type: String?,
    val name: String?,
    val index: Int?,
    val data: FeedLayoutDataEntity?
)
