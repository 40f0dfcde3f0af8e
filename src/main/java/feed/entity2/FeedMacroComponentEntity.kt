/*
 * Decodes one macro component: its type, version and index, plus the payloads it carries, under
 * capitalized JSON keys.
 */
package feed.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedMacroComponentEntity(
    @SerialName("Type")
    val type: String?,
    @SerialName("ComponentVersion")
    val componentVersion: String?,
    @SerialName("Index")
    val index: Int?,
    @SerialName("Payloads")
    val payloads: List<FeedPayloadEntity?>?
)
