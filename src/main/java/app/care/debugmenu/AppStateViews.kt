package app.care.debugmenu

import app.appliance.model.Appliance
import app.websocket.ApplianceListState
import ota.ApplianceOtaState

/**
 * The appliance list as the screens read it ([AppState.applianceState]): its [selection], and the list
 * itself ([registry]), where the history screen looks an appliance up by its id.
 */
class ApplianceSelectionView(val selection: ApplianceSelection, val registry: ApplianceListState)

/** The selection of the appliance list [list]. */
class ApplianceSelection(private val list: ApplianceListState) {
    /** The appliance the screens work on now (the list's current one), or null. */
    fun current(): Appliance? = list.currentSource
}

/** The firmware update (OTA) states of the appliances by their id ([AppState.otaState]). */
class OtaStateView(val byApplianceId: Map<String, ApplianceOtaState>)
