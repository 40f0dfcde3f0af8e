package floorplan

/** A floor plan as the service sends it: its name, bounds, rooms, description, vertical offset [y] and raw [entries]. */
data class FloorplanPayload(
    val name: String?,
    val bounds: FloorplanSize?,
    val items: List<FloorplanRoom> = emptyList(),
    val description: String? = null,
    val y: Float = 0f,
    val entries: List<Any?> = emptyList(),
)
