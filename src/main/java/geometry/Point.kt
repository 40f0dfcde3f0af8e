package geometry

/** A point on the robot map, in view or map coordinates as its holder says. */
data class Point(val x: Float, val y: Float)
