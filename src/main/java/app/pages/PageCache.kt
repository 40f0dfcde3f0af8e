package app.pages

import app.api.ApiResponse
import app.auth.network.HttpMethod
import auth.TokenResponse
import kotlinx.serialization.json.JsonElement

/**
 * One of the page services that ServiceLookup resolves from Koin: the household's pages of a
 * user (app.service.PageRepository's delete and settings calls, and its join step).
 */
class PageCache : PageService() {
    /** Removes the user [userId]'s pages. */
    suspend fun remove(token: TokenResponse?, userId: String): ApiResponse<JsonElement> =
        pageCall(HttpMethod.DELETE, "/pageCache/remove/$userId", token?.accessToken)

    /** The settings of the page [displayName]. */
    suspend fun settings(token: TokenResponse?, displayName: String): ApiResponse<JsonElement> =
        pageCall(HttpMethod.GET, "/pageCache/settings/$displayName", token?.accessToken)
}
