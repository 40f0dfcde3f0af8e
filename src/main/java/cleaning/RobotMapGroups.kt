package cleaning

/** One room of a robot's map: the room's [id] on the map and its name ([title]). */
data class RobotMapRoom(val id: Int, val title: String)

/** One map of the robot ([id]) with its rooms ([items]). */
data class RobotMapGroup(val id: Int?, val items: List<RobotMapRoom>?)

/** The robot's maps with their rooms, as the room settings screen looks a room up in them. */
data class RobotMapGroups(val groups: List<RobotMapGroup>?)

/** The robot's maps and rooms: its map layout where it holds them in that form; null otherwise. */
val ApplianceWrapper.lorlaTor: RobotMapGroups?
    get() = mapSettings as? RobotMapGroups
