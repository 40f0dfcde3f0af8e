package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class MergeRoomsCommand(
    @Required val mapCommand: String = "mergeRoom",
    val mapId: Int,
    val roomIds: List<Int>
) : SerializerMarker {
    /** The form the map editor (app.map.cleaning.CleanCommandHandler) builds: the map and the rooms to merge. */
    constructor(mapId: Int, roomIds: List<Int>) : this("mergeRoom", mapId, roomIds)
}
