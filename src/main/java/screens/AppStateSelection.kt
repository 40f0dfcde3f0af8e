package screens

import app.appliance.model.Appliance
import app.care.debugmenu.AppState

/** The appliance selected in the app state (its appliance list's selection); null when none is. */
fun AppState.selectedAppliance(): Appliance? = coreState.applianceListState.selectedAppliance()
