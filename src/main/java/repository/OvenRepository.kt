package repository

import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.flow8.RecipeOptimizerApi
import recipe.OptimiseOutcome

/**
 * The recipe optimizer's optimisation of a recipe page for one oven, reached with the signed-in
 * user's token ([api] is this repository; path: the call's name under the base address, a
 * placeholder, as [app.flow8.RecipeOptimizerApi]'s).
 */
class OvenRepository(
    private val client: AuthApiClient,
    private val session: AuthRepository,
) {
    val api: OvenRepository get() = this

    /** The recipe at [url] optimised for the oven [applianceId]. */
    suspend fun fetchOptimiser(applianceId: String, url: String): OptimiseOutcome =
        RecipeOptimizerApi(client, session).fetch("/fetchOptimiser/$applianceId", url)
}
