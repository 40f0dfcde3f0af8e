/*
 * Keeps the capabilities JSON for each appliance id in an in-memory map, filled once from the
 * persistent cache manager and then extended with network results. populateCache must run before
 * any lookup; getCapabilities and getCapabilitiesForAppliances both call it first, and it reads
 * the stored entry only while the map is empty. On a miss, fetchCapabilities sends the access
 * token and a formatted query string, decodes the body with kotlinx.serialization when asked, and
 * wraps it together with the raw string. getCapabilitiesForAppliances can also use bundled asset
 * JSON for some appliances before it tries the cache and the network, then applies the result to
 * each appliance through its adapter.
 */
package app.capabilities.cache

import app.ui11.resolveApplianceAdapter
import airconditioner.MockCapabilitiesResources
import app.capabilities2.WellbeingAc
import app.appliance.model.Appliance
import app.auth2.AuthRepository
import client.CapabilitiesClient
import app.connectivity2.AssetJsonReader
import app.connectivity2.CacheManager
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import excluded.ExcludedAppliance
import appliance.clean.ApplianceIdUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.capabilities.Capabilities
import app.logging4.ApplianceIssueReporter
import app.api.ApiResponse
import app.capabilities.cache.AcProjects as AcProject
import query.capabilitiesQueryParams
import kotlinx.serialization.json.Json
import app.capabilities.cache.StoreSettings as ApplianceStateChange

/**
 * The cache group and key passed to the cache manager come from the companion of the StoreSettings
 * supertype, imported here under the name ApplianceStateChange.
 */
class CapabilitiesRepository(
    private val capabilitiesClient: CapabilitiesClient,
    private val capabilitiesCacheManager: CacheManager,
    private val authenticationRepository: AuthRepository,
    private val featureToggleManager: FeatureToggleManager,
    private val localResources: AssetJsonReader,
    private val externalIssueMonitor: ApplianceIssueReporter,
) : ApplianceStateChange {

    /**
     * Used only by cacheCapabilities, so updates to the in-memory map run on the IO dispatcher.
     */
    private val context: CoroutineDispatcher = Dispatchers.IO

    /**
     * Keyed by appliance id. populateCache replaces the whole map while it is empty, and
     * cacheCapabilities merges into it, overwriting entries with the same id.
     */
    private var capabilitiesByApplianceId: MutableMap<String, GetCapabilitiesResult> = mutableMapOf()

    /**
     * Ids whose stored JSON failed to decode in populateCache. getCapabilitiesForAppliances skips
     * their cached entries, and cacheCapabilities removes an id once it stores a fresh result for
     * it.
     */
    private val invalidApplianceIds: MutableList<String> = mutableListOf()

    /**
     * Built only when a project mock branch first runs. Its own localResources, store and
     * featureToggleManager are the ones used inside the with blocks below.
     */
    private val mockCapabilities = lazy {
        MockCapabilitiesResources(localResources, featureToggleManager)
    }

    /**
     * Example: params [A shouldLoad=true] with stored items A and B give A its decoded
     * Capabilities and give B nullDataRepresentation, while both keep their raw JSON string.
     */
    fun populateCache(loadFromCacheCapabilitiesParams: List<LoadFromCacheCapabilitiesParam>) {

        // Once the map holds anything, later calls return at once, so new params cannot change how
        // entries already loaded were parsed.
        if (capabilitiesByApplianceId.isEmpty()) {

            val capabilitiesCacheItem =
                capabilitiesCacheManager.getCache(
                    ApplianceStateChange.cacheGroup,
                    ApplianceStateChange.CAPABILITIES_REPO_CACHE_KEY,
                    ApplianceStateUpdate::class,
                    false,
                )

            if (capabilitiesCacheItem != null) {

                // If the stored value is not an ApplianceStateUpdate, the map stays empty and the
                // next call reads the cache again.
                val capabilitiesWrapper: ApplianceStateUpdate? = capabilitiesCacheItem.value as? ApplianceStateUpdate

                if (capabilitiesWrapper != null) {

                    // If ids repeat, associateBy keeps the last param for each id.
                    val paramsMap = loadFromCacheCapabilitiesParams.associateBy { it.applianceId }

                    // This local map shadows the property and is assigned to it through this at
                    // the end. If items repeat an id, the last one wins.
                    val capabilitiesByApplianceId = capabilitiesWrapper.items.associate { capabilities ->

                        val stringCapabilities = capabilities.capabilitiesMap
                        val applianceId = capabilities.applianceId

                        // Appliances missing from the params are not decoded.
                        val shouldLoadCapabilities =
                            paramsMap[applianceId]?.shouldLoadCapabilities ?: false

                        val parsedCapabilities =
                            if (shouldLoadCapabilities) {
                                val castOrNull = runCatching {
                                    Json.decodeFromString(Capabilities.serializer(), stringCapabilities)
                                }

                                if (castOrNull.isFailure) {
                                    // The entry is still stored with nullDataRepresentation, so
                                    // callers must check this list to tell a decode failure from
                                    // real data.
                                    invalidApplianceIds.add(applianceId)
                                }

                                castOrNull.getOrNull()
                            } else {
                                null
                            } ?: Capabilities.nullDataRepresentation()

                        applianceId to GetCapabilitiesResult(
                            parsedCapabilities = parsedCapabilities,
                            stringCapabilitiesMap = stringCapabilities,
                        )
                    }

                    this.capabilitiesByApplianceId = capabilitiesByApplianceId.toMutableMap()
                }
            }
        }
    }

    /**
     * Returns a failed ApiResponse when the call fails, when the body is null, or when decoding is
     * requested and throws. When decoding is not requested, the raw body is returned with
     * nullDataRepresentation.
     */
    suspend fun fetchCapabilities(
        applianceId: String,
        shouldLoadCapabilities: Boolean,
        queryParams: LinkedHashMap<String, String>?,
    ): ApiResponse<GetCapabilitiesResult> {

        val token = authenticationRepository.getAccessToken()
        // Example: {a=1, b=2} becomes "?a=1,b=2", an empty map becomes "?" because the prefix is
        // always added, and null becomes "".
        val formattedQueryParams =
            queryParams?.map { "${it.key}=${it.value}" }?.joinToString(",", "?") ?: ""

        val apiResponse = capabilitiesClient.getCapabilities(
            accessToken = token,
            applianceId = applianceId,
            queryParam = formattedQueryParams,
        )

        val errorResponse = apiResponse.errorResponse

        return if (apiResponse.success) {

            val capabilitiesMap = apiResponse.data
            if (capabilitiesMap != null) {

                val parsedCapabilities =
                    if (shouldLoadCapabilities) {
                        val castOrNull = runCatching {
                            Json.decodeFromString(Capabilities.serializer(), capabilitiesMap)
                        }

                        if (castOrNull.isFailure) {
                            // Returns from the whole function, so a body that cannot be decoded is
                            // neither wrapped nor cached by callers.
                            return ApiResponse(data = null, errorResponse = errorResponse, success = false)
                        }

                        castOrNull.getOrNull()
                    } else {
                        null
                    } ?: Capabilities.nullDataRepresentation()

                val capabilitiesResultToCache =
                    GetCapabilitiesResult(
                        parsedCapabilities = parsedCapabilities,
                        stringCapabilitiesMap = capabilitiesMap,
                    )

                ApiResponse(data = capabilitiesResultToCache, errorResponse = null, success = true)

            } else {
                ApiResponse(data = null, errorResponse = errorResponse, success = false)
            }

        } else ApiResponse(data = null, errorResponse = errorResponse, success = false)
    }

    /**
     * Returns a cached entry when one exists. Otherwise it fetches, caches and returns the result,
     * or reports the id as missing and returns a NoSuchElementException failure.
     */
    suspend fun getCapabilities(
        applianceId: String,
        shouldLoadCapabilities: Boolean,
        appliance: Appliance?,
    ): Result<GetCapabilitiesResult> {
        fun populateValuesReturnException(): Result<GetCapabilitiesResult> {
            val exception = NoSuchElementException("Could not get capabilities")
            return Result.failure(exception)
        }

        // Loads the persistent cache only on first use. Later calls keep the parsing already
        // chosen for this id.
        populateCache(listOf(LoadFromCacheCapabilitiesParam(applianceId, shouldLoadCapabilities)))

        return if (capabilitiesByApplianceId.keys.contains(applianceId)) {
            val applianceCapabilities = capabilitiesByApplianceId[applianceId]

            if (applianceCapabilities != null) {
                // An empty raw string marks a placeholder, such as the one
                // getCapabilitiesForAppliances stores after a failed fetch, so it is returned as a
                // failure.
                if (applianceCapabilities.stringCapabilitiesMap.isNotEmpty()) {
                    Result.success(applianceCapabilities)
                } else {
                    val exception = NoSuchElementException("Empty capabilities")
                    Result.failure(exception)
                }
            } else populateValuesReturnException()

        } else {
            val queryParams = capabilitiesQueryParams(appliance)
            val (error, capabilitiesResultToCache, success) = fetchCapabilities(applianceId, shouldLoadCapabilities, queryParams)

            if (success && capabilitiesResultToCache != null) {
                val applianceIdCapabilitiesMap =
                    mapOf(applianceId to capabilitiesResultToCache)

                // Only the in-memory map is updated here.
                cacheCapabilities(applianceIdCapabilitiesMap)

                Result.success(capabilitiesResultToCache)
            } else {
                externalIssueMonitor.reportMissingCapabilities(applianceId)
                populateValuesReturnException()
            }
        }
    }

    /**
     * Returns the list in the same order, each capable appliance updated by its adapter. For each
     * one it tries the matrix asset, then a flag-gated project asset, then a valid cached entry,
     * then the network.
     */
    suspend fun getCapabilitiesForAppliances(appliances: List<Appliance>): List<Appliance> {

        // The stored entry is removed before populateCache runs. This affects what is loaded only
        // if the in-memory map is still empty at this point.
        if (featureToggleManager.getBooleanFeature(FeatureFlag.FLAG_CAPABILITIES_FORCE_UPDATE)) {
            capabilitiesCacheManager.removeFromCache(
                ApplianceStateChange.cacheGroup,
                ApplianceStateChange.CAPABILITIES_REPO_CACHE_KEY,
            )
        }

        val loadFromCacheParams = appliances.map { appliance ->
            val shouldLoadCapabilities = appliance.applianceType.hasCapabilities()
            LoadFromCacheCapabilitiesParam(
                applianceId = appliance.id,
                shouldLoadCapabilities = shouldLoadCapabilities,
            )
        }

        populateCache(loadFromCacheParams)

        val applianceIdCapabilitiesResult = mutableMapOf<String, GetCapabilitiesResult>()

        val appliancesWithCapabilities =
            appliances.map { localAppliance ->
                var mutableAppliance = localAppliance

                // Excluded appliances and types without capabilities get no result and come back
                // unchanged.
                val loadsCapabilities =
                    mutableAppliance.applianceType.hasCapabilities() && mutableAppliance !is ExcludedAppliance

                val mockedCapabilitiesOutput =
                    if (loadsCapabilities) {
                        // Only ids that ApplianceIdUtils reports as matrix appliances get the
                        // bundled matrix asset.
                        val validApplianceId =
                            mutableAppliance.id.takeIf { ApplianceIdUtils.isMatrixAppliance(it) }

                        val mockedCapabilitiesOutput: GetCapabilitiesResult? =
                            if (validApplianceId != null) {
                                runCatching {
                                    val capabilitiesString = "wm_matrix_capabilities"
                                    // A missing asset becomes "", which makes the decode throw, so
                                    // runCatching yields null and the project mock is tried next.
                                    val mockedCapabilities = localResources.readAssetJson(capabilitiesString) ?: ""
                                    val parsedCapabilities =
                                        Json.decodeFromString(Capabilities.serializer(), mockedCapabilities)
                                    GetCapabilitiesResult(parsedCapabilities, mockedCapabilities)
                                }.getOrNull()
                            } else null

                        val projectMockedCapabilitiesOutput: GetCapabilitiesResult? =
                            if (mockedCapabilitiesOutput == null) {
                                // Capabilities mocked per AC project while the project's feature flag is on
                                val configProject =
                                    when ((mutableAppliance as? WellbeingAc)?.getAcProject()) {
                                        AcProject.DOMESTIC -> {
                                            // Inside with, featureToggleManager refers to the mock
                                            // resource's own manager, so each asset name is used
                                            // only while that project's flag is on.
                                            with(mockCapabilities.value) {
                                                "ac_daiane_capabilities".takeIf {
                                                    this.featureToggleManager.getBooleanFeature(
                                                        FeatureFlag.FLAG_MOCK_DAIANE_CAPABILITIES,
                                                    )
                                                }
                                            }
                                        }
                                        AcProject.LATIN_AMERICA -> {
                                            with(mockCapabilities.value) {
                                                "ac_emmanuelle_latam_capabilities".takeIf {
                                                    this.featureToggleManager.getBooleanFeature(
                                                        FeatureFlag.FLAG_MOCK_EMMANUELLE_LATAM_CAPABILITIES,
                                                    )
                                                }
                                            }
                                        }
                                        AcProject.SEA -> {
                                            with(mockCapabilities.value) {
                                                "ac_emmanuelle_sea_capabilities".takeIf {
                                                    this.featureToggleManager.getBooleanFeature(
                                                        FeatureFlag.FLAG_MOCK_EMMANUELLE_SEA_CAPABILITIES,
                                                    )
                                                }
                                            }
                                        }
                                        else -> null
                                    }

                                if (configProject != null) {
                                    println("Mocking capabilities for project ${(mutableAppliance as? WellbeingAc)?.getAcProject()}, appliance ${mutableAppliance.name}")
                                    runCatching {
                                        val realResourcesIntegration = mockCapabilities.value
                                        val capabilitiesString = configProject
                                        val mockedCapabilities = realResourcesIntegration.localResources.readAssetJson(capabilitiesString) ?: ""
                                        val parsedCapabilities =
                                            realResourcesIntegration.store.value.decode(mockedCapabilities, Capabilities.serializer())
                                        GetCapabilitiesResult(parsedCapabilities, mockedCapabilities)
                                    }.getOrNull()
                                } else null
                            } else null

                        // A cached entry is used only when its id did not fail to decode in
                        // populateCache.
                        mockedCapabilitiesOutput
                            ?: projectMockedCapabilitiesOutput
                            ?: capabilitiesByApplianceId[mutableAppliance.id]?.takeIf { mutableAppliance.id !in invalidApplianceIds }

                    } else null

                var applianceCapabilitiesResultToCache = mockedCapabilitiesOutput

                if (loadsCapabilities && applianceCapabilitiesResultToCache == null) {
                    val queryParams = capabilitiesQueryParams(mutableAppliance)
                    // Always requests decoding, whatever was passed to populateCache for this id.
                    val (error, capabilitiesOutput, success) = fetchCapabilities(mutableAppliance.id, true, queryParams)

                    if (success && capabilitiesOutput != null) {
                        applianceCapabilitiesResultToCache = capabilitiesOutput
                    } else {
                        externalIssueMonitor.reportMissingCapabilities(mutableAppliance.id)
                        // A failed fetch still yields a placeholder with an empty raw string, so
                        // the appliance goes through its adapter with nullDataRepresentation.
                        applianceCapabilitiesResultToCache =
                            GetCapabilitiesResult(Capabilities.nullDataRepresentation(), "")
                    }
                }

                if (applianceCapabilitiesResultToCache != null) {
                    applianceIdCapabilitiesResult[mutableAppliance.id] = applianceCapabilitiesResultToCache
                    // If applyCapabilities returns null, the appliance passes through unchanged.
                    mutableAppliance = resolveApplianceAdapter(mutableAppliance).applyCapabilities(
                        baseAppliance = mutableAppliance,
                        capabilities = applianceCapabilitiesResultToCache.parsedCapabilities,
                    ) ?: mutableAppliance
                }

                mutableAppliance
            }

        // Computed before this call's results are cached, so it holds only entries that were
        // already valid.
        val cachedApplianceIds = capabilitiesByApplianceId.keys subtract invalidApplianceIds

        val applianceIdsNotCached =
            appliancesWithCapabilities.any {
                it.applianceType.hasCapabilities() && it.id !in cachedApplianceIds
            }

        // If any capable appliance is missing, every result from this call is written, including
        // mocked ones. If none is missing, nothing is written.
        if (applianceIdsNotCached) {
            cacheCapabilities(applianceIdCapabilitiesResult)
        }

        return appliancesWithCapabilities
    }

    /**
     * putAll overwrites existing ids, and removing them from invalidApplianceIds lets later calls
     * use these entries.
     */
    private suspend fun cacheCapabilities(applianceIdCapabilities: Map<String, GetCapabilitiesResult>) {
        withContext(context) {
            capabilitiesByApplianceId.putAll(applianceIdCapabilities)
            invalidApplianceIds.removeAll(applianceIdCapabilities.keys)
        }
    }

    companion object {
        private val CACHE_DURATION = 5.toDuration(DurationUnit.DAYS)
    }
}
