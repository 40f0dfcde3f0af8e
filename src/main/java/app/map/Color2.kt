package app.map

/**
 * A robot map as the robot reports it: its [rooms] and the outline [points] the editors draw, and
 * whether it is the map picked for cleaning ([isChecked]). The live map and the dock's memory maps
 * (cleaning.Gordias) use it; an empty map has neither rooms nor points.
 */
data class Color2 @JvmOverloads constructor(
    @JvmField val rooms: List<Any?> = emptyList(),
    @JvmField val points: List<Any?> = emptyList(),
    val isChecked: Boolean = false,
)
