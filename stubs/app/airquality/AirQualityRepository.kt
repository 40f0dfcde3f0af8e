// Stand-in, not app code: the appliance cloud's location and air quality API (an appliance's
// stored location, its nearest air quality monitoring station), which is not rebuilt here. No
// request reaches the cloud: every call answers unsuccessful, with no data and an error that says
// so, and the callers take their failure paths.
package app.airquality

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse

/** The location API under the name the use case gives it. */
typealias LocationApi = AirQualityRepository

/**
 * Built by the wiring with the app's AuthApiClient (CoreFactories); a stand-in that sends nothing
 * needs no client, so it takes it untyped. The answers' data types are the callers' own (the
 * location entity, the air quality measurements), since no data ever comes back.
 */
class AirQualityRepository(@Suppress("unused") private val client: Any?) {
    /** Reads the stored location of the appliance [applianceId]. */
    suspend fun <T> getLocation(authorization: String, applianceId: String): ApiResponse<T> =
        notAnswered("getLocation", applianceId)

    /** Deletes the stored location of the appliance [applianceId]. */
    suspend fun deleteLocation(authorization: String, applianceId: String): ApiResponseEmpty =
        notSent("deleteLocation", applianceId)

    /** Stores [location] as the location of the appliance [applianceId]. */
    suspend fun updateLocation(authorization: String, applianceId: String, location: Any?): ApiResponseEmpty =
        notSent("updateLocation", applianceId)

    /** Reads the air quality measurements of the monitoring station nearest to the appliance [applianceId]. */
    suspend fun <T> getMonitoringStation(authorization: String, applianceId: String): ApiResponse<T> =
        notAnswered("getMonitoringStation", applianceId)

    private fun unavailable(call: String, applianceId: String) =
        ErrorResponse("$call failed for $applianceId: the appliance cloud is not available", 0)

    private fun <T> notAnswered(call: String, applianceId: String): ApiResponse<T> =
        ApiResponse(errorResponse = unavailable(call, applianceId), data = null, success = false)

    private fun notSent(call: String, applianceId: String) =
        ApiResponseEmpty(success = false, errorResponse = unavailable(call, applianceId))
}
