package robots

import app.appliance.model.ApplianceType

/** A robot vacuum's state as its screens read it: id, type and map info. */
data class RobotVacuumState(
    val id: String,
    val type: ApplianceType,
    val mapInfo: RobotMaps? = null,
)

/** A robot's maps and whether mapping is complete. */
data class RobotMaps(val maps: List<Any>? = null, val isComplete: Boolean? = null)
