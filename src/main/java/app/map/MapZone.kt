package app.map

import wellbeing.CleaningMode

/** A clean zone of a robot's map in a zone task: its [id], the [mode] it is cleaned with, and whether the task cleans it. */
data class MapZone(
    val id: String,
    val mode: CleaningMode,
    val selected: Boolean = false,
)

/** One of a robot's maps in a zone task: its [id] and its [zones]. */
data class RvcZoneMap(
    val id: String,
    val zones: List<MapZone> = emptyList(),
)
