package app.pages

import app.api.ApiResponse
import app.auth.network.HttpMethod
import auth.TokenResponse
import kotlinx.serialization.json.JsonElement

/**
 * One of the page services that ServiceLookup resolves from Koin: the list of the household's
 * pages (app.service.PageRepository's sync and remove calls, and its scan step).
 */
class PageList : PageService() {
    /** Syncs the pages with the cloud. */
    suspend fun sync(token: TokenResponse?): ApiResponse<JsonElement> =
        pageCall(HttpMethod.POST, "/pageList/sync", token?.accessToken)

    /** Removes the page [page]. */
    suspend fun remove(token: TokenResponse?, page: String): ApiResponse<JsonElement> =
        pageCall(HttpMethod.DELETE, "/pageList/remove/$page", token?.accessToken)
}
