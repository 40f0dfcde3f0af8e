package appliance.config

/**
 * Where a robot or its charger stands on the map and which way it faces: the position ([x], [y])
 * in map coordinates and the heading [angle] in degrees.
 */
data class Pose(
    val x: Float,
    val y: Float,
    val angle: Float,
)
