package app.flow8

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

/** The recipe optimizer's data for the optimizer screens: [api] reads recipes from recipe pages. */
class DetailViewModel(val api: RecipeOptimizerApi)

/**
 * The cloud's recipe optimizer, reached with the signed-in user's token (path: the call's name
 * under the base address, a placeholder).
 */
class RecipeOptimizerApi(
    private val client: AuthApiClient,
    private val session: AuthRepository,
) {
    /** The recipe the optimizer reads from the page at [url] for the oven [applianceId]. */
    suspend fun fetchRecipe(applianceId: String, url: String): OptimiseOutcome = fetch("/fetchRecipe/$applianceId", url)

    /** The optimizer's answer at [path] for the recipe page at [url]. */
    suspend fun fetch(path: String, url: String): OptimiseOutcome = try {
        val token = session.getAccessToken()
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
