// Stand-in, not app code: the routine service runs a routine when its trigger fires (app.service.RoutineService:
// POST /triggerGeofence {"properties": {"routineId", "placeId", "value"}}), as a route of the cloud's stand-in
// server (CloudServer, Routes.kt). The routine is the "routines" item that the trigger names; a switched-off one
// ("active": false) does not run. Each of its appliance actions ("Start" or "Stop", the kinds of
// app.automation.CommandKindCompanion, on "properties.applianceId") is sent to its appliance as the app sends its
// own start and stop: the command {"executeCommand": "START"} / "STOP" on the appliance's reported state.
package cloud

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object RoutineRoutes {

    @JvmField
    val table: List<Route> = listOf(
        Route { server, m, path, _, body ->
            if (m != "POST" || path != "/triggerGeofence") return@Route null
            val id = (((body as? JsonObject)?.get("properties") as? JsonObject)?.get("routineId") as? JsonPrimitive)?.content
                ?: return@Route CloudServer.badRequest("No routineId")
            val routine = server.item("routines", id) ?: return@Route CloudServer.notFound("No item $id in routines")
            if ((routine["active"] as? JsonPrimitive)?.content != "false") {
                (routine["actions"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().forEach { action ->
                    val type = (action["type"] as? JsonPrimitive)?.content
                    val appliance = ((action["properties"] as? JsonObject)?.get("applianceId") as? JsonPrimitive)?.content
                    if (appliance != null && (type == "Start" || type == "Stop")) {
                        server.command("appliances", appliance, buildJsonObject { put("executeCommand", type.uppercase()) }, state = "properties.reported")
                    }
                }
            }
            CloudServer.Answer(204, null)
        },
    )
}
