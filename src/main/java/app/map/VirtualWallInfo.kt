package app.map

/** A virtual wall of a robot's map. */
data class VirtualWallInfo(val id: Int)
