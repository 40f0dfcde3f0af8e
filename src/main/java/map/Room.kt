package map

import geometry.Point

/** A room of the robot map: its [name], [floorType], label position [center] and [outline]. */
data class Room(
    val id: Int,
    val name: String,
    val floorType: FloorType = FloorType.Unknown,
    val center: Point,
    val outline: List<Point> = emptyList(),
)
