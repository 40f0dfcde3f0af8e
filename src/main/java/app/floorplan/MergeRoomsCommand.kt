package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class MergeRoomsCommand(
    @Required val mapCommand: String = "mergeRoom",
    val mapId: Int,
    val roomIds: List<Int>
) : SerializerMarker
