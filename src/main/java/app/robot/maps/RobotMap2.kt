package app.robot.maps

import app.zones.model.Zone
import app.zones.model.ZoneSupport

/** What a robot's map allows: whether it is locked against edits, and which zones it takes. */
data class MapCapabilities(
    val isLocked: Boolean = false,
    val zoneSupport: ZoneSupport? = null,
)

/**
 * A robot's map as the zone editor reads it: the robot's product number ([pncId]), the map's [id]
 * and [name], its [zones] and what it allows ([capabilities]).
 */
data class RobotMap2(
    val pncId: String,
    val id: String,
    val name: String = "",
    val zones: List<Zone>? = null,
    val capabilities: MapCapabilities? = null,
)
