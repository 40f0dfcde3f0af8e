package maps

import appliance.ZoneRvc

/**
 * One stored map of a robot cleaner ([mapId]) with its [zones] and the [name] it is shown by; a
 * zone chosen for the next run is selected.
 */
data class ZoneMap(
    val mapId: String = "",
    val zones: List<ZoneRvc> = emptyList(),
    val name: String = "",
)
