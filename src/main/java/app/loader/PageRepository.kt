/*
 * Loads an oven cavity's program list through two cache layers: cached program lists, then cached
 * capability maps, then a remote fetch. fetchList checks the program cache and otherwise calls
 * fetchItems. fetchItems turns fetchMap's capabilities into programs on the default dispatcher.
 * fetchMap checks the capability cache and otherwise calls fetchRemote. A successful result is
 * written back to the matching cache, while a failure passes on as a Result failure and is not
 * stored. fetchPage turns the remote response into a Result and treats TermsResponse as an empty
 * success.
 */
package app.loader

import app.appliance.model.ApplianceType
import appliance.oven.NamedItem as OvenProgram
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import app.appliance.task.ConstantProvider
import app.capabilities.cache.GetCapabilitiesResult
import app.capabilities.cache.StoreSettings
import app.cooking.cache.CacheWriteContinuation
import app.cooking.cache.CachedOvenPrograms2 as CachedOvenPrograms
import app.cooking.cache.CachedProgramCapabilityValues2 as CachedProgramCapabilityValues
import app.cooking.cache.OvenCavityCache2 as OvenCavityCache
import app.support.Failure
import app.support.Success
import app.ui.maps.CapabilitiesParser
import app.ui.maps.UtilityHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.capabilities.cache.CapabilitiesRepository
import org.koin.core.context.GlobalContext

class PageRepository(
    val settings: StoreSettings,
    val clock: UtilityHolder,
    val logger: CapabilitiesParser,
    val cache: OvenCavityCache,
    val remote: AuthTokenStore,
) {

    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    val lazyHolder = lazy(ConstantProvider(15))

    /** The app's capabilities repository (from Koin), which the remote capability fetch reads through. */
    val capabilities: Any by lazy { GlobalContext.get().get<CapabilitiesRepository>() }

    /**
     * Uses the status's id and appliance type and the cavity's position, so the same caches apply.
     */
    suspend fun fetchById(status: OvenStatus, cavity: OvenCavity): Result<List<OvenProgram>> =
        fetchList(status.id, status.applianceType(), cavity.position)

    /**
     * Returns null, not a failure, when the cavity has no program name. Otherwise
     * FindByNameCoroutine runs on the default dispatcher.
     */
    suspend fun fetchByUrl(status: OvenStatus, cavity: OvenCavity): Result<OvenProgram>? {
        val name = cavity.programName ?: return null
        return withContext(
            defaultDispatcher,
            FindByNameCoroutine(this@PageRepository, status, cavity, name)
        )
    }

    suspend fun fetchList(
        ovenId: String,
        applianceType: ApplianceType,
        cavityPosition: CavityPosition,
    ): Result<List<OvenProgram>> {
        // A cache hit returns at once and skips both the capability lookup and the write-back.
        val cached = cache.getCachedPrograms(ovenId, cavityPosition)
        if (cached != null) return Result.success(cached)

        // onSuccess stores only successful lists and returns the same Result. A failure goes
        // uncached, so the next call tries again.
        return fetchItems(ovenId, applianceType, cavityPosition).onSuccess { list ->
            val cachedList = CachedOvenPrograms(list)
            val cache1 = cache.availableProgramsCache
            // Cache keys join prefix, oven id and cavity with a unit separator.
            val cacheKey = cache1.prefix + "\u001f" + ovenId + "\u001f" + cavityPosition
            // The caller waits for this write, which runs on the cache's own dispatcher, before
            // the Result is returned.
            withContext(cache1.dispatcher, CacheWriteContinuation(cache1, cacheKey, cachedList))
        }
    }

    suspend fun fetchItems(
        ovenId: String,
        applianceType: ApplianceType,
        cavityPosition: CavityPosition,
    ): Result<List<OvenProgram>> {
        // map converts only on success, and a failure from fetchMap passes through unchanged. An
        // exception thrown during the conversion escapes instead of becoming a failure.
        return fetchMap(ovenId, applianceType, cavityPosition).map { capabilities ->
            withContext(defaultDispatcher, CapabilityMappingContinuation(capabilities, this@PageRepository))
        }
    }

    suspend fun fetchMap(
        ovenId: String,
        applianceType: ApplianceType,
        cavityPosition: CavityPosition,
    ): Result<Map<String, CapabilitiesProfile>> {
        // A hit skips the remote fetch and the write-back, the same as in fetchList.
        val cached = cache.getCachedCapabilities(ovenId, cavityPosition)
        if (cached != null) return Result.success(cached)

        return fetchRemote(ovenId, applianceType, cavityPosition).onSuccess { capabilities ->
            val cachedCapabilities = CachedProgramCapabilityValues(capabilities)
            val cache1 = cache.programCapabilityValuesCache
            // Same key format as the program cache, in a separate cache: prefix P, oven 42 and
            // cavity c give P, 42 and c joined by the separator.
            val cacheKey = cache1.prefix + "\u001f" + ovenId + "\u001f" + cavityPosition
            withContext(cache1.dispatcher, CacheWriteContinuation(cache1, cacheKey, cachedCapabilities))
        }
    }

    suspend fun fetchRemote(
        ovenId: String,
        applianceType: ApplianceType,
        cavityPosition: CavityPosition,
    ): Result<Map<String, CapabilitiesProfile>> {
        // Any exception from the combined fetch becomes a failure. coroutineScope waits for every
        // child coroutine the block starts.
        return runCatching {
            coroutineScope(CombinedFetchCoroutine(this@PageRepository, ovenId, applianceType, cavityPosition))
        }
    }

    suspend fun fetchPageMap(
        ovenId: String,
        applianceType: ApplianceType,
        cavityPosition: CavityPosition,
    ): Result<Map<String, CapabilitiesProfile>> {
        // The page fetch runs on the main dispatcher. If it fails, getOrElse returns that failure
        // at once through a non-local return.
        val page = withContext(
            mainDispatcher,
            RemoteFetchCoroutine(this@PageRepository, ovenId, applianceType)
        ).getOrElse { return Result.failure(it) }
        // runCatching with getOrThrow passes on a failure from requestRemote and also turns an
        // exception it throws into a failure.
        return runCatching { requestRemote(page, cavityPosition).getOrThrow() }
    }

    suspend fun fetchPage(applianceType: String): Result<Map<String, ApplianceData>> {
        return when (val response = remote.request(applianceType)) {
            is Failure -> {
                val exception = response.error
                // TermsResponse is matched by equality and counts as success with an empty map, so
                // callers see no capabilities instead of an error.
                if (exception == TermsResponse) {
                    Result.success(emptyMap())
                } else {
                    // Every other error is wrapped in CapabilitiesRepoException.
                    Result.failure(CapabilitiesRepoException(exception))
                }
            }
            is Success -> Result.success(response.data)
            // ValueSupplier is open (a Java interface), so any other answer counts as a failure.
            else -> Result.failure(CapabilitiesRepoException(app.support.OneError("GENERAL")))
        }
    }

    suspend fun requestRemote(
        page: GetCapabilitiesResult,
        cavityPosition: CavityPosition,
    ): Result<Map<String, CapabilitiesProfile>> {
        // ApplianceCommand gets this repository and runs on the default dispatcher.
        return withContext(defaultDispatcher, ApplianceCommand(this, page, cavityPosition))
    }
}
