package app.floorplan

import app.appliance17.SerializerMarker as MapCommand
import kotlinx.serialization.Serializable

/**
 * The hand-written serializer replaces the plugin one, so field changes here must be mirrored
 * there.
 */
@Serializable(with = SplitRoomCommandSerializer::class)
data class SplitRoomCommand(
    val mapCommand: String = "splitRoom",
    val mapId: Int,
    val roomId: Int,
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float
) : MapCommand {
    /** The form the map editor (app.map.cleaning.CleanCommandHandler) builds: the line first, then map and room. */
    constructor(startX: Float, startY: Float, endX: Float, endY: Float, mapId: Int, roomId: Int) :
        this("splitRoom", mapId, roomId, startX, startY, endX, endY)
}
