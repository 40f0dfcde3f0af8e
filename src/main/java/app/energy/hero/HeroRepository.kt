package app.energy.hero

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import co.HourOption
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import price.PriceLevel
import scheduler.PriceTier
import scheduler.PriceTierData

/**
 * The appliance cloud's energy price service: the price tiers of an energy price zone, the zone of
 * a position, whether a country has more than one zone, at the configured base address. No file
 * gives the paths, so each call goes under its own name (placeholders):
 * GET `/getPriceTiers/{zone}?timeToEnd=`, `/getZone/{country}?latitude=&longitude=`,
 * `/isMultipleZoneCountry/{countryCode}`.
 */
class HeroRepository(private val client: AuthApiClient) {
    /**
     * The price tiers of [zone] from now until [timeToEnd] (seconds) ahead, sorted by their start;
     * each tier's hour is the local hour it starts at.
     */
    suspend fun getPriceTiers(authorization: String, zone: String, timeToEnd: Int): ApiResponse<PriceTierData> {
        val answer = CloudCalls.call(client, HttpMethod.GET, "/getPriceTiers/$zone?timeToEnd=$timeToEnd", authorization, PriceTiersWire.serializer())
        val wire = answer.data ?: return ApiResponse(answer.errorResponse, null, answer.success)
        val zoneOfDevice = TimeZone.currentSystemDefault()
        val tiers = wire.tiers.sortedBy { it.startTime }.mapIndexed { index, tier ->
            val hour = tier.startTime.toLocalDateTime(zoneOfDevice).hour
            PriceTier(tier.level, tier.startTime, HourOption(value = hour, nameTranslated = hour.toString(), index = index))
        }
        return ApiResponse(null, PriceTierData(tiers, wire.lastUpdateTime), true)
    }

    /** The energy price zone of the position [latitude], [longitude] in [country]. */
    suspend fun getZone(authorization: String, country: String, latitude: Double, longitude: Double): ApiResponse<String> =
        CloudCalls.call(client, HttpMethod.GET, "/getZone/$country?latitude=$latitude&longitude=$longitude", authorization, String.serializer())

    /** Whether [countryCode] has more than one energy price zone. */
    suspend fun isMultipleZoneCountry(authorization: String, countryCode: String): ApiResponse<Boolean> =
        CloudCalls.call(client, HttpMethod.GET, "/isMultipleZoneCountry/$countryCode", authorization, Boolean.serializer())

    /** The price tiers as the service sends them. */
    @Serializable
    private class PriceTiersWire(val tiers: List<TierWire> = emptyList(), val lastUpdateTime: Instant)

    @Serializable
    private class TierWire(val level: PriceLevel, val startTime: Instant)
}
