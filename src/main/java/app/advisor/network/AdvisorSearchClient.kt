package app.advisor.network

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.getWithToken
import kotlinx.serialization.json.JsonElement

/**
 * Asks the care advisor service of the app's cloud (through [client], under its configured base
 * address): which choices the next step offers for the choices made ([search], the path
 * AdvisorSearchUrl builds), and which settings it suggests for them ([suggestedSettings]).
 */
class AdvisorSearchClient(private val client: AuthApiClient) {

    /** The choices of the next step for [params], read with the user's [accessToken]. */
    suspend fun search(accessToken: String, params: AdvisorRequestParameters): ApiResponse<AdvisorSearchResponseRootEntity> =
        client.getWithToken(AdvisorSearchUrl(params).toString(), accessToken) {
            client.json.decodeFromString(AdvisorSearchResponseRootEntity.serializer(), it)
        }

    /**
     * The settings suggested for the choices of [params] (the advisor's suggested settings
     * response, as JSON): the same query under the call's own name ("suggestedSettings";
     * placeholder: no file gives the path).
     */
    suspend fun suggestedSettings(
        accessToken: String,
        params: AdvisorRequestParameters,
    ): ApiResponse<JsonElement> {
        val query = AdvisorSearchUrl(params).toString().substringAfter("?", "")
        return client.getWithToken("/care-advisor/api/v2/suggestedSettings/CA/?$query", accessToken) {
            client.json.parseToJsonElement(it)
        }
    }
}
