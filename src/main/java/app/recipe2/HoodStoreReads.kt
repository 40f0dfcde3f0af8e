package app.recipe2

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.coroutine.HoodEvsaTecPreferences
import app.websocket.ApplianceListState
import org.koin.core.context.GlobalContext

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
 * (placeholder, CYCLE.md ruling 2).
 */
internal class HoodModelInfo(val isExtended: Boolean)

/** The hood's model (see [HoodModelInfo]). */
internal val app.brightness.HoodModel.model: HoodModelInfo get() = HoodModelInfo(isExtended = true)
