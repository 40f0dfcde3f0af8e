package app.connectivity2

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The appliance cloud's service-state endpoint at the configured base address. No file gives the
 * path, so the call goes under its own name (placeholder):
 * GET `/getServiceState/{service}`, which answers the service with its "state"; a state "down" is
 * an unsuccessful answer.
 */
class ConnectivityClient(private val client: AuthApiClient) : ConnectivityApi {

    /** The state of [service]. */
    override suspend fun getServiceState(service: String): ApiResponse<Unit> {
        val answer = CloudCalls.call(client, HttpMethod.GET, "/getServiceState/$service", null, JsonElement.serializer())
        if (!answer.success) return ApiResponse(answer.errorResponse, null, false)
        val state = ((answer.data as? JsonObject)?.get("state") as? JsonPrimitive)?.content
        return if (state.equals("down", ignoreCase = true)) ApiResponse(ErrorResponse("$service is down", 503), null, false)
        else ApiResponse(null, Unit, true)
    }
}
