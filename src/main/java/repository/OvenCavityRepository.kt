package repository

import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.decodeFromString

/**
 * What the recipe optimizer changed in a recipe for an oven's cavity (the "What changed" texts of
 * the optimised recipe screen), reached with the signed-in user's token (path: the call's name
 * under the base address, a placeholder).
 */
class OvenCavityRepository(
    private val client: AuthApiClient,
    private val session: AuthRepository,
) {
    /** The change texts for the recipe at [url] on the oven [applianceId]; none when the call fails. */
    suspend fun getDifferenceTexts(applianceId: String?, url: String): List<String> = try {
        val token = session.getAccessToken()
        val path = "/getDifferenceTexts/${applianceId.orEmpty()}"
        val response = client.client.get(AuthApiClient.joinUrl(HttpMethod.GET, path, client.baseUrl)) {
            client.addAuthHeaders(headers, token)
            parameter("url", url)
        }
        if (response.status.isSuccess()) client.json.decodeFromString<List<String>>(response.bodyAsText()) else emptyList()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }
}
