package app.service

import app.api.ApiResponse
import app.auth.network.HttpMethod
import app.household.request.JoinDomainRequest2
import app.household.request.PageLimitRequest
import app.modules.ApplianceFlag
import app.pages.pageCall
import app.pages.pageCallWithBody
import kotlinx.serialization.json.JsonElement

// The calls of the page services' steps (app.modules.StepHolder's steps) that PageRepository
// makes: each with the signed-in user's [token], under the configured base address (the paths
// are the calls' own names, placeholders).

/** The links of the [domain]. */
suspend fun ApplianceFlag.fetchLinks(token: String, domain: String): ApiResponse<JsonElement> =
    pageCall(HttpMethod.GET, "/pages/fetchLinks/$domain", token)

/** The tags of the [targetType] in the [domain]. */
suspend fun ApplianceFlag.fetchTags(token: String, targetType: String, domain: String): ApiResponse<JsonElement> =
    pageCall(HttpMethod.GET, "/pages/fetchTags/$targetType/$domain", token)

/** The information of the page that [request] names. */
suspend fun ApplianceFlag.fetchInfo(token: String, request: JoinDomainRequest2): ApiResponse<JsonElement> =
    pageCallWithBody(HttpMethod.POST, "/pages/fetchInfo", token, body = request)

/** The details of the page at [url]. */
suspend fun ApplianceFlag.fetchDetails(token: String, url: String): ApiResponse<JsonElement> =
    pageCall(HttpMethod.GET, "/pages/fetchDetails", token, mapOf("url" to url))

/** The content of the page at [url]. */
suspend fun ApplianceFlag.fetchContent(token: String, url: String): ApiResponse<JsonElement> =
    pageCall(HttpMethod.GET, "/pages/fetchContent", token, mapOf("url" to url))

/** The meta data of the page [displayName] of the [targetType]. */
suspend fun ApplianceFlag.fetchMeta(token: String, targetType: String, displayName: String): ApiResponse<JsonElement> =
    pageCall(HttpMethod.GET, "/pages/fetchMeta/$targetType/$displayName", token)

/** Turns the [targetType]'s page limit on or off ([request]). */
suspend fun ApplianceFlag.updateLimit(token: String, targetType: String, request: PageLimitRequest): ApiResponse<JsonElement> =
    pageCallWithBody(HttpMethod.PUT, "/pages/updateLimit/$targetType", token, body = request)

/** The summary of the [domain]. */
suspend fun ApplianceFlag.fetchSummary(token: String, domain: String): ApiResponse<JsonElement> =
    pageCall(HttpMethod.GET, "/pages/fetchSummary/$domain", token)
