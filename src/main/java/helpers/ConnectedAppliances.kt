package helpers

import app.care.debugmenu.AppState
import connected.ConnectedAppliance

/** The appliance selected in the app state; null when none is. */
fun connectedAppliance(state: AppState): ConnectedAppliance? {
    val list = state.coreState.applianceListState
    val selected = list.appliances?.firstOrNull { it.id == list.selectedApplianceId } ?: return null
    return ConnectedAppliance(selected)
}
