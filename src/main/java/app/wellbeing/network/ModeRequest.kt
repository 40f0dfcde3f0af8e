package app.wellbeing.network

import kotlinx.serialization.Serializable

/**
 * The power mode a Pure i9 robot is to clean with: as its [quiet] (eco) flag where it has no
 * interactive map, else as the mode's [powerMode] value. It goes out as the robot's update
 * ([toUpdateRequest]).
 */
@Serializable
data class ModeRequest(val quiet: Boolean? = null, val powerMode: Int? = null) {
    /** The robot update that carries this mode (the quiet flag as its eco mode). */
    fun toUpdateRequest(): WellbeingRvcUpdateRequest = WellbeingRvcUpdateRequest(powerMode = powerMode, ecoMode = quiet)
}
