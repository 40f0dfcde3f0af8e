package common.ui

import app.appliance13.ApplianceModel
import app.care.debugmenu.AppState
import app.wellbeing.reducer.State

/** The care appliance selected in the app store's [state]; null when none is. */
fun selectedApplianceOf(state: State): ApplianceModel? = (state as? AppState)?.phCoreState
