package map

/** A floor's robot map: its [rooms] and [virtualWalls], [width] x [height] map units. */
data class FloorMap(
    val id: String,
    val rooms: List<Room> = emptyList(),
    val virtualWalls: List<VirtualWall> = emptyList(),
    val width: Float = 0f,
    val height: Float = 0f,
)
