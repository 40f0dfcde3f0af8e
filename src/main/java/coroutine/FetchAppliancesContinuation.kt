/*
 * Builds the full appliance list. A blank token ends with an error. Otherwise the memory cache is
 * served unless refresh is set. On a miss, federated appliances are fetched, each entity is mapped
 * with its info into an appliance, hidden ones are dropped, and the rest are sorted, cached and
 * synced. Locally provisioned appliances are appended to both cached and fresh results but are
 * never put into the cache.
 */
package coroutine

import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance.generic.GenericApplianceFactory
import app.appliance.model.CalneTec
import app.codec.SortComparator
import app.connectivity2.FeatureArea
import app.connectivity2.StorageMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun ApplianceRepository.fetchAppliances(
    scope: CoroutineScope,
    refresh: Boolean,
    fromCache: Boolean,
    ignoreCache: Boolean
): ApiResponse<Any> {
    val accessToken = tokenProvider.getAccessToken()
    // A blank token fails before any store, cache or network access, returning an empty list and
    // false.
    if (accessToken.isBlank()) {
        return ApiResponse(
            ErrorResponse("getAllAppliancesFederated failed", 0),
            ApplianceList(),
            false
        )
    }
    // Locally provisioned appliances are refreshed one after another.
    val provisionedAppliances = applianceStore.getAppliances()?.map { appliance ->
        scope.async { createApplianceFor(appliance) }.await()
    } ?: emptyList()
    // Refresh discards the cached list so the federated fetch below always runs.
    if (refresh) {
        getCache().remove(StorageMode.Memory, "applianceListRepoApplianceListCacheKey")
    } else {
        val cached = getCache().get(StorageMode.Memory, "applianceListRepoApplianceListCacheKey", AppliancesHolder::class, false)?.data
        if (cached != null) {
            // A cache hit skips the federated call, so the result carries no state or property
            // maps.
            val merged = cached.appliances + provisionedAppliances
            return ApiResponse(null, ApplianceList(merged), true)
        }
    }
    val pub = federationApi.getAppliances(accessToken, fromCache, ignoreCache)
    if (!pub.success) {
        val err = pub.errorResponse
        // Only error code 1000 is reported as a parsing error; every failure returns an empty
        // list.
        if (err != null && err.code == 1000) {
            issueReporter.logger.log(
                FeatureArea.FederationApi,
                "FederationAPI parsing error",
                null,
                mapOf("errorMessage" to (err.message ?: ""))
            )
        }
        return ApiResponse(err, ApplianceList(), false)
    }
    val federated = pub.data
    val entities = federated?.appliances
    // Infos without an id share the "" key, and for duplicate ids the last info wins.
    val infosById = federated?.infos?.associateBy { it.info?.id ?: "" } ?: emptyMap()
    if (entities != null) {
        // Entities are saved even though the result may later shrink through dropped or hidden
        // appliances.
        federatedEntityStore.save(entities)
    }
    if (entities == null) {
        return ApiResponse(ErrorResponse("getAppliances failed", 0), ApplianceList(), false)
    }
    val appliances = entities.mapNotNull { entity ->
        val entry = infosById[entity.federatedInfoId()]
        // Entities without an id are dropped, so the list can be shorter than the entity count.
        val id = entity.id() ?: return@mapNotNull null
        val info = entry?.info?.let { CalneTec.fromFederatedInfo(it) }
        val imageUrl = entry?.imageUrl
        val product = applianceStore.getProductCatalog()?.findProduct(id)
        // Unsupported appliances get a generic model without the image URL and are not tracked.
        if (unsupportedApplianceChecker.isUnsupported(entity, info)) {
            GenericApplianceFactory.create(entity, info)
        } else {
            val factory = applianceFactoryProvider.factoryFor(entity)
            val url = imageUrl?.url ?: ""
            val appliance = factory.create(entity, info?.let { CalneTec.withImageUrl(it, url) }, product)
            issueReporter.trackAppliance(appliance)
            appliance
        }
    }
    // Hidden appliances are removed before caching and syncing, so later cache hits exclude them
    // too.
    val visibleAppliances = appliances.filterNot(evlaTor::isHidden)
    val sorted = visibleAppliances.sortedWith(SortComparator(applianceFactoryProvider))
    getCache().put(
        StorageMode.Memory,
        "applianceListRepoApplianceListCacheKey",
        AppliancesHolder(sorted),
        AppliancesHolder::class
    )
    applianceListSync.syncAppliances(sorted)
    // For example, five entities of which one lacks an id and one is hidden leave three
    // appliances, so the mismatch is logged.
    if (entities.size != sorted.size) {
        val entityDescriptions = entities.map { entity ->
            val id = entity.id() ?: ""
            // An id with exactly two colons uses the extended format to derive the pnc.
            val format = if (id.count { it == ':' } == 2) CalneTec.extendedIdFormat else CalneTec.standardIdFormat
            val pnc = format.toPnc(id)
            val model = entity.details()?.model ?: ""
            "pnc $pnc  model $model"
        }
        val applianceDescriptions = sorted.map { "pnc ${it.pnc()}  model ${it.modelInfo().model()}" }
        val message = "Mismatch between entities ${entities.size} and appliances ${sorted.size}\nEntities: " +
            "$entityDescriptions\nAppliances $applianceDescriptions"
        issueReporter.logger.log(
            FeatureArea.FederationApi,
            "FederationAPI missing appliances",
            null,
            mapOf("errorMessage" to message)
        )
    }
    val merged = sorted + provisionedAppliances
    // Entities without an id are keyed as "", and duplicate ids keep the last entity's value.
    val states = entities.associate { (it.id() ?: "") to it.state() }
    val properties = entities.associate { (it.id() ?: "") to it.properties() }
    return ApiResponse(null, ApplianceList(merged, states, properties), true)
}
