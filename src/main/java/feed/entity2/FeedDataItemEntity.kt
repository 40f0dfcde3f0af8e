/*
 * Pairs a version string with raw JSON values left undecoded; both nullable.
 */
package feed.entity2

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class FeedDataItemEntity(
    val version: String?,
    val values: JsonElement?
)
