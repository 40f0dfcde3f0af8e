// Stand-in, not app code: the cloud's chill drinks timer service (app.appliance19.ApplianceCommandClient.startChillDrinks:
// PUT /startChillDrinks/{applianceId}, the call's own name), as a route of the cloud's stand-in server (CloudServer,
// Routes.kt). A run ({"temperature", "targetDuration", "volume"}) starts the fridge's digital timer: the fridge keeps it as
// its "drinksTimer" ({"timer": {"remainingSeconds": the run's targetDuration, "finishTimeInUtc": the start}, "size": the
// run's volume, "temperature": the run's temperature}), and the answer is that timer. A stop (ApplianceCommandClient.stopChillDrinks:
// PUT /stopChillDrinks/{applianceId}, the call's own name) keeps the fridge's "drinksTimer" with no time left (the run's size and
// temperature, "remainingSeconds": 0, "finishTimeInUtc": the stop), and the answer is that timer. An unknown fridge gets 404.
package cloud

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object FridgeTimerRoutes {

    @JvmField
    val table: List<Route> = listOf(
        Route { server, method, path, _, body ->
            if (method != "PUT" || !path.startsWith("/startChillDrinks/")) return@Route null
            val id = path.removePrefix("/startChillDrinks/")
            if (server.item("appliances", id) == null) return@Route CloudServer.notFound("No item $id in appliances")
            val run = body as? JsonObject ?: return@Route CloudServer.badRequest("A JSON object is expected")
            val duration = (run["targetDuration"] as? JsonPrimitive)?.content?.toIntOrNull()
                ?: return@Route CloudServer.badRequest("No targetDuration")
            val timer = buildJsonObject {
                put("timer", buildJsonObject {
                    put("remainingSeconds", duration)
                    put("finishTimeInUtc", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
                })
                put("size", (run["volume"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0)
                run["temperature"]?.let { put("temperature", it) }
            }
            server.put("appliances", id, "drinksTimer", timer)
            CloudServer.Answer(200, timer)
        },
        Route { server, method, path, _, _ ->
            if (method != "PUT" || !path.startsWith("/stopChillDrinks/")) return@Route null
            val id = path.removePrefix("/stopChillDrinks/")
            val fridge = server.item("appliances", id) ?: return@Route CloudServer.notFound("No item $id in appliances")
            val run = fridge["drinksTimer"] as? JsonObject
            val timer = buildJsonObject {
                put("timer", buildJsonObject {
                    put("remainingSeconds", 0)
                    put("finishTimeInUtc", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
                })
                put("size", (run?.get("size") as? JsonPrimitive)?.content?.toIntOrNull() ?: 0)
                run?.get("temperature")?.let { put("temperature", it) }
            }
            server.put("appliances", id, "drinksTimer", timer)
            CloudServer.Answer(200, timer)
        },
    )
}
