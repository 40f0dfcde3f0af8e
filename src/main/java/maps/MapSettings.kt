package maps

/** One map of a robot's task settings: its [id], [name] and whether it is the robot's active map. */
data class TaskMap(val id: String, val name: String, val isActive: Boolean)

/** The map settings of a robot's task: the robot's [maps] and the map the task uses ([selectedMapId]). */
data class MapSettings(
    val maps: List<TaskMap>? = null,
    val selectedMapId: String? = null,
)
