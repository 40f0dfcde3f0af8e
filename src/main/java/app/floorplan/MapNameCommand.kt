package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class MapNameCommand(
    @Required val mapCommand: String = "setMapName",
    val mapId: Int,
    val mapName: String
) : SerializerMarker {
    /** The form the map editor (app.map.cleaning.CleanCommandHandler) builds: the map and its new name. */
    constructor(mapId: Int, mapName: String) : this("setMapName", mapId, mapName)
}
