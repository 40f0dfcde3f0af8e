/*
 * Builds the appliance feed as a FeedResponse. It needs an access token, then prepares locally
 * loaded appliances through FilterApplianceCoroutine. It then either serves the in-memory cached
 * list or fetches appliance entities and their infos and builds appliances from them. Built
 * appliances are filtered, sorted, cached and synced, then returned followed by the local ones,
 * together with productId and product model maps.
 */
package coroutine

import coroutine.FeedResponse as ApiResponse
import app.api.ErrorResponse
import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.comparison.ApplianceComparator
import app.connectivity2.StorageMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Implements the suspend (CoroutineScope) -> FeedResponse function type, so an instance can be
 * passed wherever such a function is expected.
 */
class GetAppliancesCoroutine(
    private val repo: ApplianceRepository,
    private val clearCache: Boolean, continuation: Any? = null
) : suspend (CoroutineScope) -> ApiResponse {

    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse {
        val token = repo.tokenProvider.getAccessToken()

        // A blank token fails with an empty FeedItem rather than null data.
        if (token.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse(message = "getAppliances failed", code = 0),
                data = FeedItem(),
                success = false
            )
        }

        // A null list from the loader becomes empty; each async is awaited inside map, so the
        // appliances are processed one after another.
        val loadedAppliances = repo.loader.listAppliances()
        val processedAppliances = loadedAppliances?.map { appliance ->
            scope.async { FilterApplianceCoroutine(repo, appliance).invoke(this) }.await()
        } ?: emptyList()

        // With clearCache set, the memory entry is removed and the network path always runs.
        // Otherwise a hit skips the network: 3 cached plus 2 processed gives a list of 5, with the
        // cached ones first.
        if (clearCache) {
            repo.getCache().clearCache(StorageMode.Memory, "applianceListRepoApplianceListCacheKey")
        } else {
            val cachedData = repo.getCache().getCache(
                StorageMode.Memory,
                "applianceListRepoApplianceListCacheKey",
                AppliancesHolder::class,
                false
            )?.value as AppliancesHolder?

            if (cachedData != null) {
                return ApiResponse(
                    errorResponse = null,
                    data = FeedItem(
                        list = cachedData.appliances + processedAppliances
                    ),
                    success = true
                )
            }
        }

        val fetcherResponse = repo.applianceService.fetchAppliances(token)
        // A fetch failure passes the service's errorResponse on with an empty FeedItem.
        if (!fetcherResponse.success) {
            return ApiResponse(
                errorResponse = fetcherResponse.errorResponse,
                data = FeedItem(),
                success = false
            )
        }

        // Null entity data gives an empty id list; ids that are null stay in the list as null.
        val applianceEntities = fetcherResponse.data as List<ApplianceEntity>?
        val applianceIds = applianceEntities?.map { it.applianceId } ?: emptyList()

        // Infos are requested before the null-entity check below; infoList is null when that call
        // fails.
        val infoResponse = repo.fetchApplianceInfos(applianceIds)
        val infoList = infoResponse.data as List<Appliance>?

        if (applianceEntities == null) {
            // Null entity data is reported as a failure even though fetchApplianceInfos has
            // already been called.
            return ApiResponse(
                data = FeedItem(),
                errorResponse = ErrorResponse(message = "getAppliances failed", code = 0),
                success = false
            )
        }

        repo.validator.validate(applianceEntities)

        // Builds the appliances from the fetched entities in parallel
        val builtAppliances = applianceEntities.map { entity ->
            scope.async { BuildApplianceCoroutine(entity, infoList, repo).invoke(this) }
        }.awaitAll()

        // Builds that return null are dropped, then appliances that productInfoService marks as
        // restricted are removed.
        val combinedAndFiltered = builtAppliances.filterNotNull()
            .filterNot(repo.productInfoService::isRestricted)

        // The ordering comes from ApplianceComparator, built with repo.mapper.
        val sortedAppliances = combinedAndFiltered.sortedWith(ApplianceComparator(repo.mapper))

        // Only the network-built sorted list is cached, so a later cache hit recombines it with a
        // freshly processed local list.
        repo.getCache().putCached(
            StorageMode.Memory,
            "applianceListRepoApplianceListCacheKey",
            AppliancesHolder(appliances = sortedAppliances),
            AppliancesHolder::class
        )

        // Only the network-built appliances are synced; the locally processed ones are left out.
        repo.updater.syncAppliances(sortedAppliances)

        // In both maps a null applianceId becomes the key "", and duplicate keys keep the last
        // entity, so two id-less entities leave a single "" entry holding the second one's values.
        return ApiResponse(
            errorResponse = null,
            data = FeedItem(
                list = sortedAppliances + processedAppliances,
                productIdMap = applianceEntities.associate { (it.applianceId ?: "") to it.productId() },
                productIdToProductModelMap = applianceEntities.associate { (it.applianceId ?: "") to it.toProductModel() }
            ),
            success = true
        )
    }
}
