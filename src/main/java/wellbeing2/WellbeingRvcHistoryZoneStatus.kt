/*
 * Serializable zone status: two strings plus an integer powerMode, all required.
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable
public data class WellbeingRvcHistoryZoneStatus(
    val id: String,              // zone id
    val status: String,          // zone status
    val powerMode: Int
)
