package app.map

import app.robot.maps.RobotMap2
import app.zones.ZoneDetails

/**
 * The robot cleaner whose map the zone screens show: its [map], and the [details] of the zone
 * being edited on it (null while no zone is open).
 */
data class RobotState(
    val map: RobotMap2,
    val details: ZoneDetails? = null,
)
