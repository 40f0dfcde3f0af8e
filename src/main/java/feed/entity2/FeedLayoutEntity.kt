/*
 * Decodes one layout entry, where a card view and an extended view share one type; JSON keys are
 * the capitalized serial names.
 */
package feed.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedLayoutEntity(
    @SerialName("FeedType")
    val feedType: String?,
    @SerialName("DataVersion")
    val dataVersion: String?,
    @SerialName("CardView")
    val cardView: FeedCardViewEntity?,
    @SerialName("ExtendedView")
    val extendedView: FeedCardViewEntity?
)
