/*
 * Serializable record pairing id, name and gps strings with a float distance.
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable
public data class OaqStationEntity(
    val id: String,
    val name: String,
    val gps: String,
    val distance: Float
)
