package mapstate

import model.RobotMapEntry

/** The maps a map screen lists. */
data class MapCollection(val maps: List<RobotMapEntry> = emptyList())

/** The map picked on a map screen ([index] into the list, null while none is). */
data class MapSelection(val index: Int? = null)
