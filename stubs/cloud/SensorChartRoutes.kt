// Stand-in, not app code: the air quality service's sensor history (app.feed3.FeedEffectHandler6: the indoor chart
// GET /fetchSensorChart and the outdoor readings GET /readSensorReading, each with the query's applianceId, sensor
// (the SensorType's name) and period (MINUTE15, HOUR, DAY, MONTH)), as routes of the cloud's stand-in server
// (CloudServer, Routes.kt). The history is the appliance's: its "sensorChart" (indoor) and "outdoorSensorChart"
// (outdoor), each by sensor and then period a list of readings ({"label", "value"}) as the data file or a PUT gives
// them; a sensor or period it holds none of has an empty list. An unknown appliance gets 404. GET /fetchOaqValue
// (FeedEffectHandler6.fetchOaqValue) answers the appliance's latest outdoor PM2.5 value, its "oaqValue".
package cloud

import kotlinx.serialization.json.JsonArray
import java.net.URLDecoder

object SensorChartRoutes {

    @JvmField
    val table: List<Route> = listOf(chart("/fetchSensorChart", "sensorChart"), chart("/readSensorReading", "outdoorSensorChart"), oaqValue()) +
        // The chill drinks timer service (FridgeTimerRoutes.kt), in the route table with these.
        FridgeTimerRoutes.table

    /** GET /fetchOaqValue: the latest outdoor PM2.5 value that the query's appliance holds at "oaqValue" (empty where none). */
    private fun oaqValue(): Route = Route { server, m, p, query, _ ->
        if (m != "GET" || p != "/fetchOaqValue") return@Route null
        val id = query.orEmpty().split('&').firstOrNull { it.startsWith("applianceId=") }?.substringAfter('=')
            ?.let { URLDecoder.decode(it, "UTF-8") } ?: return@Route CloudServer.badRequest("No applianceId")
        val appliance = server.item("appliances", id) ?: return@Route CloudServer.notFound("No item $id in appliances")
        CloudServer.Answer(200, appliance["oaqValue"] ?: kotlinx.serialization.json.JsonPrimitive(""))
    }

    /** GET [path]: the readings that the query's appliance holds at [field], for the query's sensor and period. */
    private fun chart(path: String, field: String): Route = Route { server, m, p, query, _ ->
        if (m != "GET" || p != path) return@Route null
        val params = query.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val id = params["applianceId"] ?: return@Route CloudServer.badRequest("No applianceId")
        val appliance = server.item("appliances", id) ?: return@Route CloudServer.notFound("No item $id in appliances")
        val readings = CloudServer.at(appliance, "$field.${params["sensor"].orEmpty()}.${params["period"].orEmpty()}")
        CloudServer.Answer(200, readings as? JsonArray ?: JsonArray(emptyList()))
    }
}
