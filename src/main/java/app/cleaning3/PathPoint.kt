package app.cleaning3

/** One point of a zone's outline on the robot's map. */
data class PathPoint(
    val x: Float,
    val y: Float,
)
