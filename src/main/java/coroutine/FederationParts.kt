package coroutine

import L7.ApplianceData
import L7.ApplianceEntity
import L7.ApplianceProductImageUrl
import L7.CalneTecEntity
import L7.CalneTecFederatedInfo
import albevex.ApplianceHandlers
import app.api.ApiResponse
import app.appliance.model.Appliance
import app.appliance.model.ApplianceIdFormat
import app.appliance.model.ApplianceMapper
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.EvlaTor
import app.appliance11.ApplianceService
import app.appliance15.OcpApplianceEntity
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.StorageMode
import app.events.ApplianceListSync
import app.logging4.ApplianceIssueReporter
import app.payments.ops.PaymentOperations
import kotlinx.coroutines.coroutineScope
import kotlin.reflect.KClass

// What coroutine/FetchAppliancesContinuation.kt (the appliance list's load through the federation
// read) uses and the tree does not give.

/** The appliance list of a load: the [appliances], and per appliance id its reported [states] and [properties]. */
data class ApplianceList(
    val appliances: List<Appliance> = emptyList(),
    val states: Map<String, String?> = emptyMap(),
    val properties: Map<String, Map<String, Any?>> = emptyMap(),
)

/** The federation read: the account's appliance entities and, per appliance, its product info and image. */
data class FederatedAppliances(
    val appliances: List<ApplianceEntity>?,
    val infos: List<CalneTecFederatedInfo>?,
)

/**
 * Reads the account's appliances with their product info and product images in one answer, from the
 * appliance API's list, product info and product card reads ([ApplianceService]).
 */
class FederationApi(private val service: ApplianceService) {
    /**
     * The appliances of the account read with [accessToken]. The appliance API keeps no cache of its
     * own for these reads, so [fromCache] and [ignoreCache] change nothing here.
     */
    suspend fun getAppliances(accessToken: String, fromCache: Boolean, ignoreCache: Boolean): ApiResponse<FederatedAppliances> {
        val list = service.fetchAppliances(accessToken)
        if (!list.success) return ApiResponse(list.errorResponse, null, false)
        val entities = list.data.orEmpty()
        val infos = entities.mapNotNull { entity ->
            val id = entity.applianceId ?: return@mapNotNull null
            val info = service.fetchApplianceInfos(listOf(id), accessToken).data?.firstOrNull()
            val image = service.fetchApplianceImage(accessToken, id).data
            CalneTecFederatedInfo(info, image)
        }
        return ApiResponse(null, FederatedAppliances(list.data, infos), true)
    }
}

/** The product info of a federation read's entry. */
val CalneTecFederatedInfo.info: CalneTecEntity? get() = calneTecResult

/** The product image of a federation read's entry. */
val CalneTecFederatedInfo.imageUrl: ApplianceProductImageUrl? get() = productCardResult

/** The id that the federation read keys product infos by: the product number. */
val CalneTecEntity.id: String? get() = pnc

/** The image's address. */
val ApplianceProductImageUrl.url: String? get() = imageUrl

/** The appliance's id. */
fun ApplianceEntity.id(): String? = applianceId

/** The id of the entity's product info in the federation read: its product number. */
fun ApplianceEntity.federatedInfoId(): String = pnc

/** The appliance data of the entity (name, type, model). */
fun ApplianceEntity.details(): ApplianceData? = applianceData

/** The value of the entity's reported state. */
fun ApplianceEntity.state(): String? = getReportedValue()

/** The entity's reported properties, where its kind carries them. */
fun ApplianceEntity.properties(): Map<String, Any?> = (this as? OcpApplianceEntity)?.twin ?: emptyMap()

/** The appliance info of a federation read's product info. */
fun CalneTec.Companion.fromFederatedInfo(info: CalneTecEntity): CalneTec = ApplianceMapper.createAppliance(info)

/** The id format of ids with two colons. */
val CalneTec.Companion.extendedIdFormat: ApplianceIdFormat get() = ApplianceMapper.Alternate

/** The id format of every other id. */
val CalneTec.Companion.standardIdFormat: ApplianceIdFormat get() = ApplianceMapper.Standard

/** The product number part of [applianceId]. */
fun ApplianceIdFormat.toPnc(applianceId: String): String = formatId(applianceId)

/** The model of an appliance, as the list's logs name it. */
class ApplianceModelInfo(private val model: String?) {
    fun model(): String = model.orEmpty()
}

fun Appliance.modelInfo(): ApplianceModelInfo = ApplianceModelInfo(calneTec?.model)

/** The last loaded appliances' product infos, by appliance id. */
class ProductCatalog(private val products: Map<String, CalneTec>) {
    fun findProduct(applianceId: String): CalneTec? = products[applianceId]
}

/** The appliances that the app holds itself: those provisioned here and the last loaded list. */
class ApplianceStore(private val repository: ApplianceRepository) {
    /** The appliances provisioned on this phone. */
    fun getAppliances(): List<Appliance>? = repository.loader.listAppliances()

    /** The product infos of the list last loaded, null where none is held. */
    fun getProductCatalog(): ProductCatalog? {
        val held = repository.getCache().getCache(
            StorageMode.Memory,
            "applianceListRepoApplianceListCacheKey",
            AppliancesHolder::class,
            false,
        )?.value as AppliancesHolder? ?: return null
        return ProductCatalog(held.appliances.mapNotNull { a -> a.calneTec?.let { a.id to it } }.toMap())
    }
}

val ApplianceRepository.applianceStore: ApplianceStore get() = ApplianceStore(this)

val ApplianceRepository.federationApi: FederationApi get() = FederationApi(applianceService)

val ApplianceRepository.evlaTor: EvlaTor get() = productInfoService

val ApplianceRepository.applianceListSync: ApplianceListSync get() = updater

val ApplianceRepository.applianceFactoryProvider: ApplianceHandlers get() = ApplianceHandlers

/** The provisioned [appliance] with its product image, as the list shows it. */
suspend fun ApplianceRepository.createApplianceFor(appliance: Appliance): Appliance =
    coroutineScope { FilterApplianceCoroutine(this@createApplianceFor, appliance)(this) }

/** Whether the app hides [appliance] from the list: as [isRestricted]. */
fun EvlaTor.isHidden(appliance: Appliance): Boolean = isRestricted(appliance)

/** The state mapper that builds the appliance of [entity]. */
fun ApplianceHandlers.factoryFor(entity: ApplianceEntity): PaymentOperations = resolveEntityHandler(entity)

/** The appliance of [entity], with [info], else the [product] info last held for it. */
fun PaymentOperations.create(entity: ApplianceEntity, info: CalneTec?, product: CalneTec?): Appliance? =
    withEntity(entity, info ?: product, null)

/** Tells which appliances the app has no model of its own for. */
object UnsupportedApplianceChecker {
    /** True where neither the entity nor its [info] names a type the app knows. */
    fun isUnsupported(entity: ApplianceEntity, info: CalneTec?): Boolean =
        ApplianceType.fromString(entity.applianceData?.type ?: info?.deviceType) == ApplianceType.Unsupported
}

val ApplianceRepository.unsupportedApplianceChecker: UnsupportedApplianceChecker get() = UnsupportedApplianceChecker

/** Logs the list's issues by feature area. */
class AreaLogger(private val datadog: DatadogLogger) {
    fun log(area: FeatureArea, message: String, throwable: Throwable?, params: Map<String, Any?>) =
        datadog.logErrorWithThrowable(area, message, throwable, params)
}

/** Reports the appliance list's issues: the [logger], and the incomplete or unsupported appliances. */
class ListIssueReporter(val logger: AreaLogger, private val reporter: ApplianceIssueReporter) {
    fun trackAppliance(appliance: Appliance?) = reporter.reportApplianceIssue(appliance)
}

val ApplianceRepository.issueReporter: ListIssueReporter
    get() = ListIssueReporter(AreaLogger(getKoin().get()), getKoin().get())

/** Keeps the federation read's entities. */
class FederatedEntityStore(private val cache: CacheManager) {
    fun save(entities: List<ApplianceEntity>) {
        cache.putCache(StorageMode.Memory, "federatedEntityStore.entities", FederatedEntities(entities), FederatedEntities::class)
    }
}

/** The entities of the last federation read, stored under one class key. */
data class FederatedEntities(val entities: List<ApplianceEntity>)

val ApplianceRepository.federatedEntityStore: FederatedEntityStore get() = FederatedEntityStore(getCache())

/** Stores [value] under [key] in the [mode] store. */
fun CacheManager.put(mode: StorageMode, key: String, value: Any, valueClass: KClass<*>): Boolean =
    putCache(mode, key, value, valueClass)

/** The stored value of a cache entry. */
val <T> app.connectivity2.TypedCacheItem<T>.data: T? get() = value
