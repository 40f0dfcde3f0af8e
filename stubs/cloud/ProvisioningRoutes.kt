// Stand-in, not app code: the cloud's side of adding an appliance (the enrolment and the
// registration calls of app.provisioning.ProvisioningClient, paths of app.provisioning.ApplianceEndpoint),
// as routes of the cloud's stand-in server (CloudServer, Routes.kt).
// - POST /appliance/api/v3/appliances/provisioning/provision (the OCP enrolment, {pncId, applianceId,
//   serialNumber}): kept in the "enrolments" collection; answers {}.
// - POST /appliance/api/v2/appliances (the registration, {name, applianceId, serialNumber,
//   connectionMode, pncId}): adds the appliance to "appliances". The appliance is made from the data
//   file's "provisioning" collection: the item there whose "pnc" is the registration's pncId is the
//   appliance as the cloud will know it (type, state, capabilities); it gets the registration's id and
//   name (applianceData.name). Without such an item the registration itself is added, under its id.
//   Answers {}.
package cloud

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object ProvisioningRoutes {

    @JvmField
    val table: List<Route> = listOf(
        Route { server, method, path, _, body ->
            if (method != "POST" || path != "/appliance/api/v3/appliances/provisioning/provision") return@Route null
            val enrolment = body as? JsonObject ?: return@Route CloudServer.badRequest("A JSON object is expected")
            val id = text(enrolment, "applianceId") ?: return@Route CloudServer.badRequest("No applianceId")
            server.add("enrolments", JsonObject(enrolment + ("id" to JsonPrimitive(id))))
            CloudServer.Answer(200, JsonObject(emptyMap()))
        },
        Route { server, method, path, _, body ->
            if (method != "POST" || path != "/appliance/api/v2/appliances") return@Route null
            val registration = body as? JsonObject ?: return@Route CloudServer.badRequest("A JSON object is expected")
            val id = text(registration, "applianceId") ?: return@Route CloudServer.badRequest("No applianceId")
            val pnc = text(registration, "pncId")
            val template = server.items("provisioning").firstOrNull { pnc != null && text(it, "pnc") == pnc }
            val appliance = if (template == null) registration else {
                val data = template["applianceData"] as? JsonObject ?: JsonObject(emptyMap())
                val name = registration["name"] ?: data["name"] ?: JsonPrimitive(id)
                JsonObject(template + mapOf("applianceId" to JsonPrimitive(id), "applianceData" to JsonObject(data + ("name" to name))))
            }
            server.add("appliances", appliance)
            CloudServer.Answer(200, JsonObject(emptyMap()))
        },
    )

    private fun text(item: JsonObject, name: String): String? =
        (item[name] as? JsonPrimitive)?.takeIf { it.isString }?.content
}
