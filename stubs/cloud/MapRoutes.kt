// Stand-in, not app code: the robot maps' commands of the cloud's stand-in server (CloudServer). A map
// command goes to the robot's command route (PUT /sendCommand/{id}, app.room.command.RoomCommands); a
// rename ({"mapCommand": "setMapName", "mapId": 1, "mapName": "..."}) also renames that map in the
// robot's stored maps ("memoryMaps", what GET /fetchMemoryMaps/{id} answers) and is answered here: a map
// command is no property of the robot's reported state. A robot with no stored maps gets 404.
package cloud

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object MapRoutes {
    @JvmField
    val table: List<Route> = listOf(
        Route { server, method, path, _, body ->
            val id = Routes.match("/sendCommand/{id}", path)?.get("id")
            val command = body as? JsonObject
            if (method == "PUT" && id != null && (command?.get("mapCommand") as? JsonPrimitive)?.content == "setMapName") {
                val mapId = command["mapId"]
                val maps = server.item("appliances", id)?.get("memoryMaps") as? JsonArray
                    ?: return@Route CloudServer.notFound("No stored maps of $id")
                server.put("appliances", id, "memoryMaps", JsonArray(maps.map { map ->
                    if (map is JsonObject && map["mapId"] == mapId) JsonObject(map + ("mapName" to (command["mapName"] ?: map["mapName"]!!))) else map
                }))
            } else null
        },
    )
}
