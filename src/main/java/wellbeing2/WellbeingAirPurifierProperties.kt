package wellbeing2

import kotlinx.serialization.Serializable

/**
 * The reported value has no default, so the key must be present in the input, but it may be null.
 */
@Serializable
data class WellbeingAirPurifierProperties(
    val reported: WellbeingAirPurifierReported?
) {
    companion object
}
