package maps

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.ui11.ZoneRecord
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.isSuccess
import org.koin.core.context.GlobalContext

/**
 * The robot map store the robot's middleware (app.appliance32.WellbeingRvcMiddleware) is given: the
 * zones of a robot's map, from the cloud through [AuthApiClient] under the configured base address
 * (README placeholder path: the call's own name).
 */
class MapStore(
    private val client: () -> AuthApiClient = { GlobalContext.get().get() },
) {
    /** The zones of robot [applianceId]'s map; a failed call gives no data and success false. */
    suspend fun load(applianceId: String): ApiResponse<List<ZoneRecord>> = try {
        val authApiClient = client()
        val target = AuthApiClient.joinUrl(HttpMethod.GET, "/load/$applianceId", authApiClient.config.environment.baseUrl)
        val response = authApiClient.httpClient.get(target) {
            headers { authApiClient.addHeaders(this, null) }
        }
        if (!response.status.isSuccess()) {
            ApiResponse(ErrorResponse(response.status.description, response.status.value), null, false)
        } else {
            ApiResponse(null, response.body<List<ZoneRecord>>(), true)
        }
    } catch (exception: Exception) {
        ApiResponse(ErrorResponse(exception.message ?: "", 0), null, false)
    }
}
