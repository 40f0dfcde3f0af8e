package device

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A robot's map as the cloud sends it ([DeviceInfoSource]): the map's id where known, its rooms,
 * zones and markers, and the robot's pose on it. The entries are kept as the cloud sends them.
 */
data class RobotMapDetails(
    val mapId: String? = null,
    val rooms: List<Any> = emptyList(),
    val zones: List<Any> = emptyList(),
    val markers: List<Any> = emptyList(),
    val pose: Any? = null,
) {
    companion object {
        /** The map that the cloud's answer [json] describes; missing parts are empty. */
        fun of(json: JsonObject): RobotMapDetails = RobotMapDetails(
            mapId = (json["mapId"] as? JsonPrimitive)?.content,
            rooms = (json["rooms"] as? JsonArray)?.toList() ?: emptyList(),
            zones = (json["zones"] as? JsonArray)?.toList() ?: emptyList(),
            markers = (json["markers"] as? JsonArray)?.toList() ?: emptyList(),
            pose = json["pose"] as? JsonObject,
        )
    }
}
