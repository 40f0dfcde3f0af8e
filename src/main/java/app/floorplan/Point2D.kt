package app.floorplan

/** A point on the robot's map, in map coordinates (serialized by [VirtualWallPointSerializer]). */
data class Point2D(val x: Float, val y: Float)
