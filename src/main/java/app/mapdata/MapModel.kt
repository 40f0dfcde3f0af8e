package app.mapdata

/**
 * The areas of a robot's map as the map editor counts them: its rooms ([items]) and its other
 * areas ([others], the zones and walls drawn on it).
 */
data class MapModel(
    val items: List<Any?> = emptyList(),
    val others: List<Any?> = emptyList(),
)
