/*
 * Calls the location API for one appliance, attaching an access token taken from the auth
 * repository. Every method fetches a fresh token first. If the token is empty, it returns a failed
 * response with code 0 and a message naming the method, and the API is never called. Otherwise it
 * passes the token and appliance id straight to the matching LocationApi call and returns that
 * result unchanged. The class keeps no state between calls besides its two injected collaborators.
 */
package app.appliance.location2

import app.airquality.LocationApi
import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import location.LocationEntity

class ApplianceLocationUseCase(
    private val locationApi: LocationApi,
    private val authProvider: AuthRepository
) {
    suspend fun getApplianceLocation(applianceId: String): ApiResponse<LocationEntity> {
        val authorization = authProvider.getAccessToken()
        // An empty token is treated as "not signed in", so the method fails locally instead of
        // sending a request with no authorization.
        if (authorization.isEmpty()) {
            return ApiResponse(
                data = null,
                success = false,
                errorResponse = ErrorResponse(
                    message = "getApplianceLocation failed. authorizationHeader is empty",
                    code = 0
                )
            )
        }
        // Any error from the API comes back inside the returned response as-is; nothing here
        // retries or maps it.
        return locationApi.getLocation(authorization, applianceId)
    }

    suspend fun deleteApplianceLocation(applianceId: String): ApiResponseEmpty {
        val authorization = authProvider.getAccessToken()
        if (authorization.isEmpty()) {
            return ApiResponseEmpty(
                success = false,
                errorResponse = ErrorResponse(
                    message = "deleteApplianceLocation failed. authorizationHeader is empty",
                    code = 0
                )
            )
        }
        return locationApi.deleteLocation(authorization, applianceId)
    }

    suspend fun updateApplianceLocation(
        applianceId: String, location: LocationEntity
    ): ApiResponseEmpty {
        val authorization = authProvider.getAccessToken()
        if (authorization.isEmpty()) {
            return ApiResponseEmpty(
                success = false,
                errorResponse = ErrorResponse(
                    message = "updateApplianceLocation failed. authorizationHeader is empty",
                    code = 0
                )
            )
        }
        // The location entity is forwarded exactly as given; this method does no validation or
        // merging.
        return locationApi.updateLocation(authorization, applianceId, location)
    }

    /**
     * Uses the same token check, but returns air quality measurements from the location API rather
     * than a location.
     */
    suspend fun getMonitoringStation(applianceId: String): ApiResponse<ImprovedAirQualityMeasurements> {
        val authorization = authProvider.getAccessToken()
        if (authorization.isEmpty()) {
            return ApiResponse(
                data = null,
                success = false,
                errorResponse = ErrorResponse(
                    message = "getMonitoringStation failed. authorizationHeader is empty",
                    code = 0
                )
            )
        }
        return locationApi.getMonitoringStation(authorization, applianceId)
    }
}
