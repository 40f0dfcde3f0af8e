package coroutine

import L7.ApplianceEntity
import app.api.ApiResponse
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.EvlaTor
import app.appliance15.OcpApplianceEntity
import app.payments.ops.ProgramItemMerger
import app.screens2.DurationFactory
import albevex.ApplianceHandlers
import kotlinx.coroutines.CoroutineScope

// What coroutine/GetAppliancesCoroutine.kt (the appliance list's load) and the loader that runs it
// (app/websocket/ApplianceHeaderLoader.kt) use and the tree does not give.

/** The appliance repository as the app store's loader holds it (the source of the appliance list). */
typealias ApplianceSource = ApplianceRepository

/** The answer of the appliance list's load: the list ([FeedItem]) or the error. */
typealias FeedResponse = ApiResponse<FeedItem>

/**
 * The loaded appliance list: the appliances ([list]), and per appliance id its product number
 * ([productIdMap]) and its product model ([productIdToProductModelMap]); the firmware update states
 * of the appliances (none are read with the list).
 */
data class FeedItem(
    val list: List<Appliance> = emptyList(),
    val productIdMap: Map<String, String?> = emptyMap(),
    val productIdToProductModelMap: Map<String, String?> = emptyMap(),
    val ota2States: Map<String, Any?>? = null,
    val ota3States: Map<String, Any?>? = null,
) {
    /** The appliances of the list. */
    val appliances: List<Appliance> get() = list
}

/** The entity's product number (its pnc). */
fun ApplianceEntity.productId(): String = pnc

/** The entity's product model, as its appliance data gives it. */
fun ApplianceEntity.toProductModel(): String? = applianceData?.model

/** Checks the entities of the list before their appliances are built: each must name its appliance. */
fun DurationFactory.validate(entities: List<ApplianceEntity>): Boolean = entities.all { it.applianceId != null }

/** Whether [appliance]'s product is one the app does not show: no product is. */
fun EvlaTor.isRestricted(appliance: Appliance): Boolean = false

/**
 * Builds the appliance of [entity] with its product info out of [infos] (the infos read for the
 * list, matched by product number): the state mapper of its type (albevex.ApplianceHandlers) builds
 * it; where that mapper reads no such entity, it is built as an OCP appliance of its type.
 */
class BuildApplianceCoroutine(
    private val entity: ApplianceEntity,
    private val infos: List<*>?,
    private val repo: ApplianceRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): Appliance? {
        val info = infos?.filterIsInstance<CalneTec>()?.firstOrNull { it.pnc == entity.pnc }
        val typed = runCatching { ApplianceHandlers.resolveEntityHandler(entity).withEntity(entity, info, null) }.getOrNull()
        if (typed != null) return typed
        val id = entity.applianceId ?: return null
        val generic = OcpApplianceEntity(entity.pnc, id, entity.applianceData, connectionStateOf(entity), emptyMap())
        return ProgramItemMerger(0).withEntity(generic, info, null)
    }

    /** The entity's connection state, where its kind reports one. */
    private fun connectionStateOf(entity: ApplianceEntity): String? =
        runCatching { entity.javaClass.getMethod("getConnectionState").invoke(entity) as? String }.getOrNull()
}
