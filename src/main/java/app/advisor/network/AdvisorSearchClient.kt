package app.advisor.network

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.JsonElement

/**
 * Asks the care advisor service of the app's cloud (through [client], under its configured base
 * address): which choices the next step offers for the choices made ([search], the path
 * AdvisorSearchUrl builds), and which settings it suggests for them ([suggestedSettings]).
 */
class AdvisorSearchClient(private val client: AuthApiClient) {

    /** The choices of the next step for [params], read with the user's [accessToken]. */
    suspend fun search(accessToken: String, params: AdvisorRequestParameters): ApiResponse<AdvisorSearchResponseRootEntity> =
        get(accessToken, AdvisorSearchUrl(params).toString()) {
            client.json.decodeFromString(AdvisorSearchResponseRootEntity.serializer(), it)
        }

    /**
     * The settings suggested for the choices of [params] (the advisor's suggested settings
     * response, as JSON): the same query under the call's own name ("suggestedSettings";
     * placeholder, CYCLE.md ruling 2: no file gives the path).
     */
    suspend fun suggestedSettings(
        accessToken: String,
        params: AdvisorRequestParameters,
    ): ApiResponse<JsonElement> {
        val query = AdvisorSearchUrl(params).toString().substringAfter("?", "")
        return get(accessToken, "/care-advisor/api/v2/suggestedSettings/CA/?$query") {
            client.json.parseToJsonElement(it)
        }
    }

    /**
     * GET of [endpoint] with [accessToken], the body decoded by [decode]. A failed call answers
     * success = false with the backend's error where the client raised one, else code 0.
     */
    private suspend fun <T> get(accessToken: String, endpoint: String, decode: (String) -> T): ApiResponse<T> {
        val url = AuthApiClient.joinUrl(HttpMethod.GET, endpoint, client.baseUrl)
        return try {
            val response = client.httpClient.get(url) { headers { client.addHeaders(this, accessToken) } }
            ApiResponse(null, decode(response.bodyAsText()), true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            ApiResponse(ErrorResponse(e.errorMessage ?: "", e.statusCode, e.errorCode), null, false)
        } catch (e: Exception) {
            ApiResponse(ErrorResponse(e.message ?: "", 0), null, false)
        }
    }
}
