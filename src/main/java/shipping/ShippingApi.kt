package shipping

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLQueryComponent
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import shippingmodel.PickupPoints

/**
 * The shop's shipping client: the pickup points near an address, sent with [api]'s client and
 * headers to the base address its caller gives. No file gives the path or the parameters' names,
 * so the call goes under its own name with its parameters' names (placeholders):
 * GET `/getPickupPoints`.
 */
class ShippingApi(private val api: AuthApiClient) {

    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    /** The pickup points near [zipCode] [city] in [country], in [locale]. */
    suspend fun getPickupPoints(
        baseUrl: String,
        locale: String,
        zipCode: String,
        city: String,
        country: String,
    ): ApiResponse<PickupPoints> {
        val query = listOf("locale" to locale, "zipCode" to zipCode, "city" to city, "country" to country)
            .joinToString("&") { (name, value) -> "$name=${value.encodeURLQueryComponent()}" }
        return try {
            val response = api.client.request {
                url("$baseUrl/getPickupPoints?$query")
                method = HttpMethod.Get
                headers { api.addHeaders(this, null) }
            }
            val text = if (response.status == HttpStatusCode.NoContent) "" else response.bodyAsText()
            ApiResponse(null, if (text.isBlank()) null else json.decodeFromString(PickupPoints.serializer(), text), true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            ApiResponse(ErrorResponse("", e.status.value, e.errorCode, e.errorMessage, e.errorDetail), null, false)
        } catch (e: Exception) {
            ApiResponse(ErrorResponse(e.message ?: "getPickupPoints failed", 0), null, false)
        }
    }

    /**
     * Sets the session's pickup point [id] (at [zipCode], drop-off point [dropOffPoint]), in
     * [locale]. The path is the call's own name, like getPickupPoints's (placeholder):
     * POST `/setPickupPoint` with the values as query parameters.
     */
    suspend fun setPickupPoint(
        baseUrl: String,
        locale: String,
        sessionId: String,
        id: String,
        zipCode: String,
        dropOffPoint: String,
    ): ApiResponse<Unit> {
        val query = listOf("locale" to locale, "sessionId" to sessionId, "id" to id, "zipCode" to zipCode, "dropOffPoint" to dropOffPoint)
            .joinToString("&") { (name, value) -> "$name=${value.encodeURLQueryComponent()}" }
        return try {
            api.client.request {
                url("$baseUrl/setPickupPoint?$query")
                method = HttpMethod.Post
                headers { api.addHeaders(this, null) }
            }
            ApiResponse(null, Unit, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            ApiResponse(ErrorResponse("", e.status.value, e.errorCode, e.errorMessage, e.errorDetail), null, false)
        } catch (e: Exception) {
            ApiResponse(ErrorResponse(e.message ?: "setPickupPoint failed", 0), null, false)
        }
    }
}
