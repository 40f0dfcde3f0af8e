// Stand-in, not app code: the cloud's app storage (app.storage.StorageApi: GET /fetchAppStorages, PUT
// /writeAppStorage, the calls' own names), as routes of the cloud's stand-in server (CloudServer,
// Routes.kt). A record names the appliance it belongs to by its "pncId" (the appliance's id); it is
// kept as that appliance's field "appStorage" (the data file may seed it). The account's own record
// (no pncId, or one that names no appliance) is kept at the keep store's path "/appStorage". A fetch
// answers every appliance's record, then the account's.
package cloud

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object StorageRoutes {

    @JvmField
    val table: List<Route> = listOf(
        Route { server, method, path, _, _ ->
            if (method != "GET" || path != "/fetchAppStorages") return@Route null
            val records = server.items("appliances").mapNotNull { it["appStorage"] as? JsonObject } +
                listOfNotNull(server.kept("/appStorage") as? JsonObject)
            CloudServer.Answer(200, JsonArray(records))
        },
        Route { server, method, path, _, body ->
            if (method != "PUT" || path != "/writeAppStorage") return@Route null
            val record = body as? JsonObject ?: return@Route CloudServer.badRequest("A JSON object is expected")
            val pncId = (record["pncId"] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
            if (pncId != null && server.item("appliances", pncId) != null) server.put("appliances", pncId, "appStorage", record)
            else server.keep("PUT", "/appStorage", null, record)
        },
    )
}
