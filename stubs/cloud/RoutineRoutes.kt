// Stand-in, not app code: the routine service runs a routine when its trigger fires (app.service.RoutineService:
// POST /triggerGeofence {"properties": {"routineId", "placeId", "value"}}), as a route of the cloud's stand-in
// server (CloudServer, Routes.kt). The routine is the "routines" item that the trigger names; a switched-off one
// ("active": false) does not run. Each of its appliance actions ("Start" or "Stop", the kinds of
// app.automation.CommandKindCompanion, on "properties.applianceId") is sent to its appliance as the app sends its
// own start and stop: the command {"executeCommand": "START"} / "STOP" on the appliance's reported state.
// The service's clock runs a routine whose time trigger is reached ([runDue]: each minute from the server's start,
// [startClock]): a trigger of type "time" whose "cronSchedule" (seconds, minutes, hours, day of month, month, day of
// week, year; "*", "?" or a comma list, days as MON..SUN) matches the minute in the trigger's "timeZone".
package cloud

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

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
            runRoutine(server, routine)
            CloudServer.Answer(204, null)
        },
    )

    /** Runs [routine]'s Start and Stop actions on their appliances, unless it is switched off. */
    private fun runRoutine(server: CloudServer, routine: JsonObject) {
        if ((routine["active"] as? JsonPrimitive)?.content == "false") return
        (routine["actions"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().forEach { action ->
            val type = (action["type"] as? JsonPrimitive)?.content
            val appliance = ((action["properties"] as? JsonObject)?.get("applianceId") as? JsonPrimitive)?.content
            if (appliance != null && (type == "Start" || type == "Stop")) {
                server.command("appliances", appliance, buildJsonObject { put("executeCommand", type.uppercase()) }, state = "properties.reported")
            }
        }
    }

    /** Runs each routine with a time trigger whose schedule holds the minute of [at]. */
    @JvmStatic
    fun runDue(server: CloudServer, at: ZonedDateTime) {
        server.items("routines").filter { routine ->
            (routine["triggers"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().any { trigger ->
                val properties = trigger["properties"] as? JsonObject
                val cron = (properties?.get("cronSchedule") as? JsonPrimitive)?.content
                val zone = (properties?.get("timeZone") as? JsonPrimitive)?.content
                (trigger["type"] as? JsonPrimitive)?.content == "time" && cron != null &&
                    matches(cron, at.withZoneSameInstant(zone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: at.zone))
            }
        }.forEach { runRoutine(server, it) }
    }

    /** Whether [cron] holds the minute of [at]. */
    private fun matches(cron: String, at: ZonedDateTime): Boolean {
        val fields = cron.trim().split(Regex("\\s+"))
        if (fields.size < 6) return false
        val day = at.dayOfWeek.name.take(3)
        val values = listOf(null, at.minute.toString(), at.hour.toString(), at.dayOfMonth.toString(), at.monthValue.toString(), day, at.year.toString())
        return fields.withIndex().all { (i, field) ->
            val value = values.getOrNull(i)
            value == null || field == "*" || field == "?" || field.split(",").any { it.trim().equals(value, ignoreCase = true) }
        }
    }

    /** The routine service's clock for [server]: [runDue] at the start of each minute until [server] stops. */
    @JvmStatic
    fun startClock(server: CloudServer): () -> Unit {
        val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "routine-clock").apply { isDaemon = true } }
        val now = ZonedDateTime.now()
        val first = ChronoUnit.MILLIS.between(now, now.truncatedTo(ChronoUnit.MINUTES).plusMinutes(1))
        clock.scheduleAtFixedRate({ runCatching { runDue(server, ZonedDateTime.now()) } }, first, 60_000, TimeUnit.MILLISECONDS)
        return { clock.shutdownNow() }
    }
}
