package app.map

/** A robot cleaner's map as the zone sheet and the map editor routes name it: its [mapId] and [name]. */
data class RobotMap(
    val mapId: String,
    val name: String = "",
)
