/*
 * Serializable holder for an A9 purifier's optional reported state.
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable
data class WellbeingPurifierA9Properties(
    val reported: WellbeingPurifierA9Reported?,
)
