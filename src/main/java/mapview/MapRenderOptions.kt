package mapview

/** What the map renderer draws besides the floor: room labels and floor icons. */
data class MapRenderOptions(
    val showRoomLabels: Boolean = true,
    val showFloorIcons: Boolean = true,
)
