package wellbeing2

import kotlinx.serialization.Serializable

/**
 * The "properties" object of an A5/A7 purifier as the cloud sends it: the state the appliance last
 * reported.
 */
@Serializable
data class EventInfo(
    val reported: WellbeingPurifierA5A7Reported?,
)
