/*
 * Decodes JSON whose "Macrocomponents" key lists macro components; the list and its entries may be
 * null.
 */
package feed.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedCardViewEntity(
    @SerialName("Macrocomponents")
    val macroComponents: List<FeedMacroComponentEntity?>?
)
