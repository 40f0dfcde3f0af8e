package maps

import areas.CleaningArea

/**
 * One map of a robot cleaner as the robot reports it: whether the robot finished mapping it
 * ([isComplete]) and its cleaning [areas].
 */
class MapData(
    val isComplete: Boolean = false,
    val areas: List<CleaningArea> = emptyList(),
)
