package maps

/** A map of a robot: its [id], its [name] and whether the robot keeps it ([isSaved]). */
data class MapInfo(
    val id: String = "",
    val name: String = "",
    val isSaved: Boolean = false,
)
