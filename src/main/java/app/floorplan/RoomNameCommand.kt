package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RoomNameCommand(
    @Required val mapCommand: String = "setRoomName",
    val mapId: Int,
    val roomId: Int,
    val roomName: String
) : SerializerMarker {
    /** The form the map editor (app.map.cleaning.CleanCommandHandler) builds: map, new name, then room. */
    constructor(mapId: Int, roomName: String, roomId: Int) : this("setRoomName", mapId, roomId, roomName)
}
