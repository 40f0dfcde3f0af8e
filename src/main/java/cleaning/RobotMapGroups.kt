package cleaning

/** One room of a robot's map: the room's [id] on the map and its name ([title]). */
data class RobotMapRoom(val id: Int, val title: String)

/**
 * One map of the robot ([id]) with its rooms ([items]); a stored map has the name the robot keeps it
 * under ([title]) and says whether the robot uses it now ([isCurrent]).
 */
data class RobotMapGroup(val id: Int?, val items: List<RobotMapRoom>?, val title: String? = null, val isCurrent: Boolean = false)

/** The robot's maps with their rooms, as the room settings screen looks a room up in them. */
data class RobotMapGroups(val groups: List<RobotMapGroup>?)

/**
 * The robot's stored maps ([app.map.ActiveItem]s of app.cleaning.AltaRoRepository.fetchActiveItems) as
 * map groups: each under its id and name, the one the robot uses marked.
 */
fun robotMapGroupsOf(maps: List<app.map.ActiveItem>): RobotMapGroups =
    RobotMapGroups(maps.map { RobotMapGroup(it.id, null, it.name, it.isCurrent) })

/** The robot's maps and rooms: its map layout where it holds them in that form; null otherwise. */
val ApplianceWrapper.lorlaTor: RobotMapGroups?
    get() = mapSettings as? RobotMapGroups
