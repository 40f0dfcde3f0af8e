package app.robot.maps

/** A map a robot holds: its [name] and whether it is the active one. */
data class RobotMap(
    val name: String,
    val isActive: Boolean,
)
