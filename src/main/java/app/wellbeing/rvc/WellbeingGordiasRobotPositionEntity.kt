/*
 * Holds one robot pose: x, y and phi floats plus the Update value stored as cleanedTrailValid. All
 * four are nullable but, having no defaults, are required on decode.
 */
package app.wellbeing.rvc

import kotlinx.serialization.Serializable

@Serializable(with = GordiasRobotPositionSerializer::class)
data class WellbeingGordiasRobotPositionEntity(
    val x: Float?,
    val y: Float?,
    val phi: Float?,
    val cleanedTrailValid: Int?
) {
    companion object {
    }
}
