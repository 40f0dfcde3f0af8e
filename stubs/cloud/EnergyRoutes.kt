// Stand-in, not app code: the energy price service of the appliance cloud (app.energy.hero.HeroRepository:
// GET /getPriceTiers/{zone}?timeToEnd= and /isMultipleZoneCountry/{countryCode},
// the calls' own names), as routes of the cloud's stand-in server (CloudServer, Routes.kt). The data file's
// "priceZones" collection holds one item per energy price zone: its id (the zone's name), its "country", its
// "tiers" (each a price "level", LOW or MEDIUM, and the "startTime" it starts at) and "lastUpdateTime".
package cloud

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object EnergyRoutes {

    private fun country(zone: JsonObject): String? = (zone["country"] as? JsonPrimitive)?.content

    /** The zones of [countryCode]. */
    private fun zonesOf(server: CloudServer, countryCode: String) = server.items("priceZones").filter { country(it) == countryCode }

    /** A zone's price tiers as the service answers them: its tiers and their last update. */
    private fun tiersOf(zone: JsonObject) = CloudServer.Answer(200, buildJsonObject {
        zone["tiers"]?.let { put("tiers", it) }
        zone["lastUpdateTime"]?.let { put("lastUpdateTime", it) }
    })

    @JvmField
    val table: List<Route> = listOf(
        // Whether a country has more than one zone: the zones that the data gives it.
        Route { server, m, path, _, _ ->
            val code = Routes.match("/isMultipleZoneCountry/{code}", path)?.get("code")
            if (m != "GET" || code == null) null else CloudServer.Answer(200, JsonPrimitive(zonesOf(server, code).size > 1))
        },
        // The price tiers of a zone, by its name.
        Route { server, m, path, _, _ ->
            val name = Routes.match("/getPriceTiers/{zone}", path)?.get("zone")
            if (m != "GET" || name == null) null
            else server.item("priceZones", name)?.let { tiersOf(it) } ?: CloudServer.notFound("No price zone $name")
        },
        // Without a zone (the app asks so where its country has one zone only): the zone of the country
        // that has one zone only.
        Route { server, m, path, _, _ ->
            if (m != "GET" || path != "/getPriceTiers") null
            else server.items("priceZones").firstOrNull { zonesOf(server, country(it).orEmpty()).size == 1 }?.let { tiersOf(it) }
                ?: CloudServer.notFound("No price zone of a single-zone country")
        },
    )
}
