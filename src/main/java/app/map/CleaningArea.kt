package app.map

/** A room of the robot's map that a clean can be shown for, by its [areaId]. */
data class CleaningArea(val areaId: String)
