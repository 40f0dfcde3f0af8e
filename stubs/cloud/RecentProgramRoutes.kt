// Stand-in, not app code: the assisted cooking's recent programs (app.loader.AuthTokenStore.fetchRecentDishes,
// app.telvero.ApplianceCapabilitiesClient.getRecentlyUsedDishes: GET /assisted-cooking/api/v1/appliances/{id}/recent-programs),
// as routes of the cloud's stand-in server (CloudServer, Routes.kt). The recent programs are an appliance's
// "recentPrograms" (each its "programName" and the "timestamp" it ran at), those that the data file gives and
// those the oven ran: a command that names a program (PUT /sendCommands/{id} {"program": ...}) and that the oven
// takes adds it there.
package cloud

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant

object RecentProgramRoutes {

    @JvmField
    val table: List<Route> = listOf(
        // The oven ran a program: the command as the command route runs it (its state "properties.reported"), and where
        // the oven took it, the program becomes its latest recent program.
        Route { server, m, path, _, body ->
            val id = Routes.match("/sendCommands/{id}", path)?.get("id")
            val program = ((body as? JsonObject)?.get("program") as? JsonPrimitive)?.content
            if (m != "PUT" || id == null || program == null) null
            else server.command("appliances", id, body, state = "properties.reported").also { answer ->
                val recent = server.item("appliances", id)?.get("recentPrograms") as? JsonArray
                if (answer.status == 204) server.put("appliances", id, "recentPrograms", JsonArray(recent.orEmpty() + buildJsonObject {
                    put("programName", program)
                    put("timestamp", Instant.now().toString())
                }))
            }
        },
        // The recent programs of an appliance: none where it ran none.
        Route { server, m, path, _, _ ->
            val id = Routes.match("/assisted-cooking/api/v1/appliances/{id}/recent-programs", path)?.get("id")
            if (m != "GET" || id == null) null
            else server.item("appliances", id)?.let { CloudServer.Answer(200, it["recentPrograms"] ?: JsonArray(emptyList())) }
                ?: CloudServer.notFound("No item $id in appliances")
        },
    )
}
