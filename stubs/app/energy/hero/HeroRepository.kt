// Stand-in, not app code: the appliance cloud's energy price service (the price tiers of an energy
// price zone, the zone of a position, whether a country has more than one zone), which is not
// rebuilt here. No request reaches the cloud: every call answers unsuccessful, with no data and an
// error that says so, and the care scheduler takes its failure paths (no tiers, no zone).
package app.energy.hero

import app.api.ApiResponse
import app.api.ErrorResponse
import scheduler.PriceTierData

/**
 * Built by the wiring with the app's AuthApiClient (FirstDependencyFactory); a stand-in that sends
 * nothing needs no client, so it takes it untyped.
 */
class HeroRepository(@Suppress("unused") private val client: Any?) {
    /** The price tiers of [zone] from now until [timeToEnd] (seconds) ahead. */
    suspend fun getPriceTiers(authorization: String, zone: String, timeToEnd: Int): ApiResponse<PriceTierData> =
        notAnswered("getPriceTiers", zone)

    /** The energy price zone of the position [latitude], [longitude] in [country]. */
    suspend fun getZone(authorization: String, country: String, latitude: Double, longitude: Double): ApiResponse<String> =
        notAnswered("getZone", country)

    /** Whether [countryCode] has more than one energy price zone. */
    suspend fun isMultipleZoneCountry(authorization: String, countryCode: String): ApiResponse<Boolean> =
        notAnswered("isMultipleZoneCountry", countryCode)

    private fun <T> notAnswered(call: String, subject: String): ApiResponse<T> =
        ApiResponse(
            errorResponse = ErrorResponse("$call failed for $subject: the appliance cloud is not available", 0),
            data = null,
            success = false,
        )
}
