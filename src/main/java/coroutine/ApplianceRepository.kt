/*
 * Loads appliance details and product image URLs for the signed-in account. Each call returns a
 * RawApiResponse (imported as ApiResponse) whose success flag, data and errorResponse are set
 * together. Collaborators are injected through Koin and resolved the first time they are used.
 * fetchApplianceInfos reads an access token, asks ApplianceService for entity data and maps each
 * entity with ApplianceMapper. fetchApplianceImage checks a persistent per-appliance cache before
 * going to the network, and stores a successful result for 100 days. GetAppliancesCoroutine and
 * FilterApplianceCoroutine use its public fields and these two methods to build the appliance
 * feed.
 */
package coroutine

import coroutine.RawApiResponse as ApiResponse
import app.api.ErrorResponse
import app.appliance.ApplianceListLoader
import L7.CalneTecEntity
import L7.ApplianceProductImageUrl
import app.appliance.model.EvlaTor
import app.appliance.model.ApplianceMapper
import app.appliance.model.ApplianceType
import app.appliance11.ApplianceService
import app.auth2.AuthRepository
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.events.ApplianceListSync
import app.screens2.DurationFactory
import app.sorting.ApplianceSortOrder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Prefix for product image cache entries; the appliance id is appended, so id "A1" is stored under
 * "product_image_cache_keyA1", giving each appliance its own entry.
 */
private const val PRODUCT_IMAGE_CACHE_KEY = "product_image_cache_key"

abstract class ApplianceRepository : AccountAlertState, KoinComponent {

    // Upper-cased names of the appliance types that have a product image
    val uppercaseTypes: ArrayList<String> = ArrayList(
        listOf(
            ApplianceType.Fridge,
            ApplianceType.Oven,
            ApplianceType.DualOven,
            ApplianceType.Hob,
            ApplianceType.Hood,
            ApplianceType.WellbeingBogong,
            ApplianceType.WellbeingLegacyAC,
            ApplianceType.WellbeingAzul,
            ApplianceType.WellbeingDehumidifier,
            ApplianceType.Husky,
            ApplianceType.Eagle,
            ApplianceType.WellbeingGordias,
            ApplianceType.Dishwasher,
            ApplianceType.TumbleDryer,
            ApplianceType.WashingMachine,
            ApplianceType.WasherDryer,
            ApplianceType.WellbeingMidas,
            ApplianceType.WellbeingPanther,
            ApplianceType.WellbeingFuji,
            ApplianceType.WellbeingCombiAc,
            ApplianceType.WellbeingTelica
        ).map { it.typeName().uppercase() }
    )

    /**
     * Each `by inject()` delegate asks Koin for the instance on first access, not when the
     * repository is built; tokenProvider and client both resolve to AuthRepository.
     */
    val applianceService: ApplianceService by inject()
    val productInfoService: EvlaTor by inject()
    private val client: AuthRepository by inject()
    val mapper: ApplianceSortOrder by inject()
    val tokenProvider: AuthRepository by inject()
    private val cacheManager: CacheManager by inject()
    val validator: DurationFactory by inject()
    private val listNotifier: ApplianceListLoader by inject()
    val loader: ApplianceListLoader by inject()
    val updater: ApplianceListSync by inject()

    /**
     * Exposes the private cacheManager so the coroutine classes can read and write the in-memory
     * appliance list cache through the repository.
     */
    fun getCache(): CacheManager {
        return cacheManager
    }

    suspend fun fetchApplianceInfos(
        list: List<String?>,
    ): ApiResponse {
        val token = tokenProvider.getAccessToken()

        // Only an exactly empty token is rejected here, with code 0 and no service call; a
        // whitespace-only token still goes on to the service.
        if (token == "") {
            return ApiResponse(
                errorResponse = ErrorResponse(message = "getAllCalneTec failed", code = 0),
                data = null,
                success = false
            )
        }

        val response: ApiResponse = applianceService.fetchApplianceInfos(list, token)

        // A service failure keeps the service's errorResponse and drops any data.
        if (!response.success) {
            return ApiResponse(errorResponse = response.errorResponse, data = null, success = false)
        }

        // The service data is read as a nullable list of CalneTecEntity; each entity maps to
        // exactly one appliance, so the result keeps the service's order and size.
        val dataList = response.data as List<CalneTecEntity>?
        if (dataList != null) {
            return ApiResponse(
                errorResponse = null,
                data = dataList.map { ApplianceMapper.createAppliance(it) },
                success = true
            )
        }
        // Reached when the service reports success but returns null data, which is still reported
        // as a failure.
        return ApiResponse(errorResponse = ErrorResponse(message = "getAllCalneTec failed", code = 0), data = null, success = false)
    }

    suspend fun fetchApplianceImage(
        applianceId: String,
    ): ApiResponse {
        // A cache hit returns straight away, before any token lookup or network call.
        val productImageUrlCache = getCache().getCache(
            StorageMode.Persistent,
            PRODUCT_IMAGE_CACHE_KEY + applianceId,
            ApplianceProductImageUrl::class,
            false
        )?.value

        if (productImageUrlCache != null) {
            return ApiResponse(errorResponse = null, data = productImageUrlCache, success = true)
        }

        val token = tokenProvider.getAccessToken()

        // Unlike fetchApplianceInfos, this rejects empty and whitespace-only tokens alike.
        if (token.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse(message = "getApplianceImage failed", code = 0),
                data = null,
                success = false
            )
        }

        val response = applianceService.fetchApplianceImage(token, applianceId)
        // Only a success that carries data is cached, under the same per-appliance key, for 100
        // days; the service response itself is returned unchanged.
        return if (response.success && response.data != null) {
            getCache().putCached(
                StorageMode.Persistent,
                PRODUCT_IMAGE_CACHE_KEY + applianceId,
                response.data!!,
                ApplianceProductImageUrl::class,
                100.toDuration(DurationUnit.DAYS)
            )

            response
        } else {
            // On failure, the service's errorResponse is passed on and data is cleared.
            ApiResponse(errorResponse = response.errorResponse, data = null, success = false)
        }
    }
}
