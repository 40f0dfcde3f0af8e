package geometry

/** A point on a robot's map canvas, in the canvas's pixels: where the robot stands, a line's end. */
data class MapPoint(val x: Float, val y: Float)
