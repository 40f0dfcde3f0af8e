package screens

/** What the map screen shows: loading, the selected map's index, and whether it is read only. */
data class MapScreenState(
    val isLoading: Boolean = false,
    val selectedIndex: Int = 0,
    val isReadOnly: Boolean = false,
)
