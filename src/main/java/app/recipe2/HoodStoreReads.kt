package app.recipe2

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.coroutine.HoodEvsaTecPreferences
import app.websocket.ApplianceListState
import org.koin.core.context.GlobalContext
import app.brightness.toHoodModel

/*
 * What HoodApplianceManager reads from the app state, under the names it gives it.
 */

/** The appliance list of the app state. */
internal val AppState.appliances: ApplianceListState get() = coreState.appliances

/** The appliance list as the store of appliances it is looked up in. */
internal val ApplianceListState.repository: ApplianceListState get() = this

/** The appliance with the id [applianceId], if the list holds it. */
internal fun ApplianceListState.findById(applianceId: String): Appliance? = findAppliance(applianceId)

/** The hood settings kept on the phone. */
internal val AppState.hoodSettings: HoodSettingsReader get() = HoodSettingsReader

/** Reads the hood settings kept on the phone (the odour filter tier chosen per hood). */
internal object HoodSettingsReader {
    /** The odour filter tier chosen for hood [applianceId] (its name; null when none was chosen). */
    fun evsaTecType(applianceId: String): String? =
        GlobalContext.get().get<HoodEvsaTecPreferences>().getHoodEvsaTecType(applianceId)?.name
}

/**
 * The hood's model as the capability fetch reads it: whether it is an extended model, whose
 * capabilities are loaded. No file tells extended models apart, so every hood's are loaded
 * (placeholder).
 */
internal class HoodModelInfo(val isExtended: Boolean)

/** The hood's model (see [HoodModelInfo]). */
internal val app.brightness.HoodModel.model: HoodModelInfo get() = HoodModelInfo(isExtended = true)

/**
 * The cached hood [hood] with the state the store's copy of it holds now (its fan, light, filters and timers: the socket's
 * and the commands' changes reach the store's hood, not the cache), keeping what the manager derived from its capabilities
 * (the fields HoodApplianceManager.warmUpCaches copies the other way); [hood] where the store holds no such hood.
 */
internal fun withStoreState(hood: app.brightness.HoodModel): app.brightness.HoodModel {
    val state = GlobalContext.get().get<app.viewmodel2.FlowViewModel>().currentState() as? AppState ?: return hood
    val live = state.appliances.findById(hood.applianceId) as? app.brightness.HoodModel2 ?: return hood
    return live.toHoodModel().copy(
        hoodFanLevels = hood.hoodFanLevels,
        supportedHoodFlags = hood.supportedHoodFlags,
        supportedHoodLevels = hood.supportedHoodLevels,
        hoodSoundSettingsIsSupported = hood.hoodSoundSettingsIsSupported,
        hoodSyncClockIsSupported = hood.hoodSyncClockIsSupported,
        autoLocalTimeOffset = hood.autoLocalTimeOffset,
        evsaTecType = hood.evsaTecType,
        isDrawerClosed = hood.isDrawerClosed,
    )
}
