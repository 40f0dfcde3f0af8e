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
import recipe.OptimiseError
import recipe.OptimiseOutcome
import recipe.OptimiseResult
import recipe.RecipeInfo

/**
 * The recipe optimizer's optimisation of a recipe page for one oven, reached with the signed-in
 * user's token ([api] is this repository; path: the call's name under the base address, a
 * placeholder per CYCLE.md ruling 2, as [app.flow8.RecipeOptimizerApi]'s).
 */
class OvenRepository(
    private val client: AuthApiClient,
    private val session: AuthRepository,
) {
    val api: OvenRepository get() = this

    /** The recipe at [url] optimised for the oven [applianceId]. */
    suspend fun fetchOptimiser(applianceId: String, url: String): OptimiseOutcome = try {
        val token = session.getAccessToken()
        val path = "/fetchOptimiser/$applianceId"
        val response = client.client.get(AuthApiClient.joinUrl(HttpMethod.GET, path, client.baseUrl)) {
            client.addAuthHeaders(headers, token)
            parameter("url", url)
        }
        if (response.status.isSuccess()) {
            OptimiseResult(client.json.decodeFromString<RecipeInfo>(response.bodyAsText()))
        } else {
            OptimiseError(response.status.value.toString())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        OptimiseError(e.message)
    }
}
