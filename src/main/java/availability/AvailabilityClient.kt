package availability

import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.loader.UnavailableError
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The cloud's service availability check at the configured base address. No file gives the path,
 * so the call goes under its own name (placeholder): GET `/check/{serverName}`,
 * which answers the service with its "state". A service the cloud does not know (404) or whose
 * state is "down" is unavailable; any other failure is passed on as it is.
 */
class AvailabilityClient(private val client: AuthApiClient) : AvailabilityRepository {
    override suspend fun check(serverName: String, forceRefresh: Boolean): OptionalValue {
        val answer = CloudCalls.call(client, HttpMethod.GET, "/check/$serverName", null, JsonElement.serializer())
        if (!answer.success) {
            val error = answer.errorResponse
            return if (error?.code == 404 || error?.code == 503) Failure(UnavailableError)
            else Failure(PelrovoError(error?.detailedErrorMessage ?: error?.message, null, error?.code))
        }
        val state = ((answer.data as? JsonObject)?.get("state") as? JsonPrimitive)?.content
        return if (state.equals("down", ignoreCase = true)) Failure(UnavailableError) else Success(answer.data)
    }
}
