package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RoomFloorMaterialCommand(
    @Required val mapCommand: String = "setRoomFloorMaterial",
    val mapId: Int,
    val roomMaterials: List<RoomFloorMaterialDto>
) : SerializerMarker {
    /** The form the map editor (app.map.cleaning.CleanCommandHandler) builds: the map and the rooms' materials. */
    constructor(mapId: Int, roomMaterials: List<RoomFloorMaterialDto>) : this("setRoomFloorMaterial", mapId, roomMaterials)
}
