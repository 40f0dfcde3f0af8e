package map

import geometry.Point

/** A virtual wall the robot does not cross: its [id], its two ends ([line]) and any further [points]. */
data class VirtualWall(
    val id: Int,
    val line: Pair<Point, Point>,
    val points: List<Point>,
)
