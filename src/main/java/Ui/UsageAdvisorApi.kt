package Ui

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.resource.CareMonthHistoryResponse
import app.resource.MonthlySummary
import app.resource.UsageAdvisorResponse
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

/**
 * The usage advisor service of the care screens: an appliance's eco statistics, its weekly and
 * monthly usage history (alone or with a paired appliance) and its monthly summary, read with the
 * signed-in user's token. Calls go to the configured base address under each call's own name
 * (placeholder paths).
 */
class UsageAdvisorApi(private val api: AuthApiClient) {

    /** The monthly eco statistics of [applianceId] over [dateRange], with those of [relatedApplianceId] over [relatedDateRange]. */
    suspend fun fetchMonthlyEcoStats(
        token: String,
        applianceId: String,
        dateRange: String,
        relatedApplianceId: String,
        relatedDateRange: String,
    ): ApiResponse<CareMonthHistoryResponse> = fetch(
        token, "/fetchMonthlyEcoStats/$applianceId",
        "dateRange" to dateRange, "relatedApplianceId" to relatedApplianceId, "relatedDateRange" to relatedDateRange,
    )

    /** The summary of [applianceId]'s use in the month of [date]. */
    suspend fun fetchMonthlySummary(token: String, applianceId: String, date: String): ApiResponse<MonthlySummary> =
        fetch(token, "/fetchMonthlySummary/$applianceId", "date" to date)

    /** The eco statistics of [applianceId] over [dateRange]. */
    suspend fun getEcoStats(token: String, applianceId: String, dateRange: String): ApiResponse<UsageAdvisorResponse> =
        fetch(token, "/getEcoStats/$applianceId", "dateRange" to dateRange)

    /** The weekly usage history of [applianceId] over [dateRange]. */
    suspend fun fetchWeekUsageHistory(token: String, applianceId: String, dateRange: String): ApiResponse<CareMonthHistoryResponse> =
        fetch(token, "/fetchWeekUsageHistory/$applianceId", "dateRange" to dateRange)

    /** The usage advice of [applianceId] over [dateRange]. */
    suspend fun fetchUsageAdvisor(token: String, applianceId: String, dateRange: String): ApiResponse<UsageAdvisorResponse> =
        fetch(token, "/fetchUsageAdvisor/$applianceId", "dateRange" to dateRange)

    /** The month history of [applianceId] over [dateRange], with that of [relatedApplianceId] over [relatedDateRange]. */
    suspend fun fetchMonthHistory(
        token: String,
        applianceId: String,
        dateRange: String,
        relatedApplianceId: String,
        relatedDateRange: String,
    ): ApiResponse<CareMonthHistoryResponse> = fetch(
        token, "/fetchMonthHistory/$applianceId",
        "dateRange" to dateRange, "relatedApplianceId" to relatedApplianceId, "relatedDateRange" to relatedDateRange,
    )

    private suspend inline fun <reified T> fetch(token: String, path: String, vararg query: Pair<String, String>): ApiResponse<T> = try {
        val response = api.client.get(AuthApiClient.joinUrl(HttpMethod.GET, path, api.baseUrl)) {
            api.addAuthHeaders(headers, token)
            query.forEach { (name, value) -> parameter(name, value) }
        }
        if (response.status.isSuccess()) {
            ApiResponse(null, api.json.decodeFromString<T>(response.bodyAsText()), true)
        } else {
            ApiResponse(ErrorResponse(response.bodyAsText(), response.status.value), null, false)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse(ErrorResponse(e.message ?: "$path failed"), null, false)
    }
}

/** The summaries of a cached value read back from the memory cache (none when it holds no [MonthlySummaryCache]). */
internal val Any?.summaries: Map<String, MonthlySummary>
    get() = (this as? MonthlySummaryCache)?.summaries ?: emptyMap()
