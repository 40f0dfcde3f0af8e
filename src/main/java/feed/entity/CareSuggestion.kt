/*
 * Holds a kotlinx-serializable record whose fields all have defaults, so each may be absent from
 * decoded input; a missing command becomes an empty list rather than null.
 */
package feed.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.feed.repo.entity.CareSuggestion")
data class CareSuggestion(
    val recommendedSettings: Map<String, Value>? = null,
    val washingSettings: WashingSettings? = null,
    val command: List<Command> = ArrayList(),
    val additionalInformation: AdditionalInformation? = null,
    val module: String? = null,
    val numberOfSentSuggestion: Int? = null,
    val supportedPrograms: List<String>? = null,
)
