/*
 * Fetches appliance usage data from the data source and keeps the results in memory, so repeat
 * requests skip the network. Each fetch first checks the access token. If the token is blank, it
 * returns an unsuccessful, empty response. Otherwise it checks a cache, calls the data source with
 * the token, and stores only successful, non-null data. findItem searches the two care-history
 * maps that those fetches fill. Monthly summaries go through the storage manager rather than a
 * field.
 */
package Ui

import app.api.ApiResponse
import app.auth2.AuthRepository
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.resource.CareMonthHistoryResponse
import app.resource.CycleData
import app.resource.CycleDetails
import app.resource.MonthlySummary
import app.resource.PeriodicUsageData
import app.resource.ResourceData
import app.resource.UsageAdvisorResponse
import app.ui10.CacheHelper

class UsageSummaryRepository(
    private val api: AuthRepository,
    private val dataSource: UsageAdvisorApi,
    private val storage: CacheManager,
) {
    /**
     * Keyed by appliance id and shared by fetchDetail and fetchDetailCached, so whichever stored
     * last is what a non-forced call of either returns.
     */
    private val detailCache = mutableMapOf<String, UsageAdvisorResponse>()
    /**
     * Single-appliance care history, keyed by appliance id and filled only by fetchPlain.
     */
    private val plainCache = mutableMapOf<String, CareMonthHistoryResponse>()
    /**
     * Care history for appliance pairs, keyed by joinKey and filled by both fetchPaired and
     * fetchPairedCached.
     */
    private val pairedCache = mutableMapOf<String, CareMonthHistoryResponse>()

    /**
     * Order matters: joinKey("w1", "d2") gives "w1-d2", which is a different key from
     * joinKey("d2", "w1").
     */
    private fun joinKey(
        appA: String,
        appB: String,
    ): String = "$appA-$appB"

    /**
     * Reads only the in-memory caches and never fetches. It returns null until the matching fetch
     * has stored data, or when no cycle has the id; the first matching cycle wins.
     */
    fun findItem(
        targetCycleId: String,
        applianceId: String,
        relatedApplianceId: String?,
    ): CycleDetails? =
        (
            if (relatedApplianceId != null) {
                pairedCache[joinKey(applianceId, relatedApplianceId)]
            } else {
                plainCache[applianceId]
            }
        )?.cycles?.find { targetCycleId == it.cycleId }

    suspend fun fetchPaired(
        applianceId: String,
        applianceDateRange: String,
        relatedApplianceId: String,
        relatedDateRange: String,
    ): ApiResponse<CareMonthHistoryResponse> {
        // When the token is blank, nothing is read from cache or network.
        if (api.getAccessToken().isBlank()) {
            return ApiResponse(data = null, success = false)
        }
        val key = joinKey(applianceId, relatedApplianceId)
        // A cached pair is returned without any request, whatever date ranges are passed.
        pairedCache[key]?.let {
            return ApiResponse(data = it, success = true)
        }
        val response =
            dataSource
                .fetchMonthlyEcoStats(
                    api.getAccessToken(),
                    applianceId,
                    applianceDateRange,
                    relatedApplianceId,
                    relatedDateRange,
                )
        // Stores only when the call succeeded with data, so failed or empty results are requested
        // again on the next call.
        response.data?.takeIf { response.success }?.let { pairedCache[key] = it }
        return ApiResponse(data = response.data, success = true)
    }

    suspend fun fetchMonthlySummary(
        applianceId: String,
        date: String,
    ): ApiResponse<MonthlySummary> {
        val token = api.getAccessToken()
        if (token.isBlank()) {
            return ApiResponse(data = null, success = false)
        }
        // The summary is looked up by appliance id alone, so a cached entry is returned for any
        // date argument.
        storage.getCache(StorageMode.Memory, "monthlySummaryCache", MonthlySummaryCache::class, false)
            ?.value?.summaries
            ?.get(applianceId)
            ?.let {
                return ApiResponse(data = it, success = true)
            }
        val response = dataSource.fetchMonthlySummary(token, applianceId, date)
        if (response.success && response.data != null) {
            // The cache is read again and merged so other appliances' summaries are kept; this
            // appliance's old entry is replaced.
            val existing = storage.getCache(StorageMode.Memory, "monthlySummaryCache", MonthlySummaryCache::class, false)?.value ?: MonthlySummaryCache()
            CacheHelper.putCached(
                storage,
                StorageMode.Memory,
                "monthlySummaryCache",
                MonthlySummaryCache(
                    summaries = existing.summaries + (applianceId to response.data),
                ),
                MonthlySummaryCache::class,
            )
        }
        // Unlike the care-history fetches, the data source's response is returned as it is,
        // failures included.
        return response
    }

    suspend fun fetchDetail(
        applianceId: String,
        force: Boolean,
        applianceDateRange: String,
        selectedCycleIndex: Int?,
    ): ApiResponse<UsageAdvisorResponse> {
        if (api.getAccessToken().isBlank()) {
            return ApiResponse(data = null, success = false)
        }
        if (!force) {
            detailCache[applianceId]?.let {
                return ApiResponse(data = it, success = true)
            }
        }
        val response = dataSource.getEcoStats(api.getAccessToken(), applianceId, applianceDateRange)
        // Trimming applies only to a successful response with data and a selected index; otherwise
        // the data passes through unchanged.
        val payload =
            if (response.success && response.data != null && selectedCycleIndex != null) {
                // Builds a copy that keeps the appliance id, weekly data and cycle totals, while
                // each monthly per-period list keeps only its last selectedCycleIndex entries.
                // With 6 entries and index 2, the last 2 remain; index 0 leaves an empty list.
                with(response.data) {
                    if (monthlyData != null) {
                        UsageAdvisorResponse(
                            applianceId = this.applianceId,
                            weeklyData = weeklyData,
                            monthlyData =
                                PeriodicUsageData(
                                    cycles =
                                        monthlyData.cycles?.let { existing ->
                                            CycleData(
                                                totalCycles = existing.totalCycles,
                                                totalEcoCycles = existing.totalEcoCycles,
                                                perPeriod = existing.perPeriod?.let { periods -> periods.takeLast(selectedCycleIndex) },
                                            )
                                        },
                                    energyData =
                                        monthlyData.energyData?.let {
                                            // Energy and water keep their totals; only the
                                            // per-period lists go through takeLast with the selected
                                            // index.
                                            ResourceData(it.total, it.perPeriod?.let { periods -> periods.takeLast(selectedCycleIndex) })
                                        },
                                    waterData =
                                        monthlyData.waterData?.let {
                                            ResourceData(it.total, it.perPeriod?.let { periods -> periods.takeLast(selectedCycleIndex) })
                                        },
                                ),
                        )
                    } else {
                        response.data
                    }
                }
            } else {
                response.data
            }
        // The trimmed payload, not the raw data, is cached, so a later non-forced fetchDetail or
        // fetchDetailCached returns it, even when called with a different index.
        if (response.success) {
            payload?.let { detailCache[applianceId] = it }
        }
        // copy keeps the success flag and other fields of the data source's response and swaps in
        // the possibly trimmed data.
        return response.copy(data = payload)
    }

    suspend fun fetchPlain(
        applianceId: String,
        applianceDateRange: String,
    ): ApiResponse<CareMonthHistoryResponse> {
        if (api.getAccessToken().isBlank()) {
            return ApiResponse(data = null, success = false)
        }
        plainCache[applianceId]?.let {
            return ApiResponse(data = it, success = true)
        }
        val response = dataSource.fetchWeekUsageHistory(api.getAccessToken(), applianceId, applianceDateRange)
        response.data?.takeIf { response.success }?.let { plainCache[applianceId] = it }
        return ApiResponse(data = response.data, success = true)
    }

    /**
     * Same token and cache steps as fetchDetail, but the usage advisor result is cached and
     * returned without trimming.
     */
    suspend fun fetchDetailCached(
        applianceId: String,
        dateRange: String,
        force: Boolean,
    ): ApiResponse<UsageAdvisorResponse> {
        if (api.getAccessToken().isBlank()) {
            return ApiResponse(data = null, success = false)
        }
        if (!force) {
            detailCache[applianceId]?.let {
                return ApiResponse(data = it, success = true)
            }
        }
        val response = dataSource.fetchUsageAdvisor(api.getAccessToken(), applianceId, dateRange)
        if (response.success) {
            response.data?.let { detailCache[applianceId] = it }
        }
        return response
    }

    /**
     * Mirrors fetchPaired but calls the month history endpoint; both write the same pair key, so
     * whichever runs first serves the other.
     */
    suspend fun fetchPairedCached(
        applianceId: String,
        applianceDateRange: String,
        relatedApplianceId: String,
        relatedDateRange: String,
    ): ApiResponse<CareMonthHistoryResponse> {
        if (api.getAccessToken().isBlank()) {
            return ApiResponse(data = null, success = false)
        }
        val key = joinKey(applianceId, relatedApplianceId)
        pairedCache[key]?.let {
            return ApiResponse(data = it, success = true)
        }
        val response =
            dataSource.fetchMonthHistory(
                api.getAccessToken(),
                applianceId,
                applianceDateRange,
                relatedApplianceId,
                relatedDateRange,
            )
        response.data?.takeIf { response.success }?.let { pairedCache[key] = it }
        return ApiResponse(data = response.data, success = true)
    }
}
