package app.appliances

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.StateFlow

/** The appliances of the user's account as the app store holds them now; null while none are loaded. */
val StateFlow<State>.items: List<Appliance>?
    get() = (value as? AppState)?.coreState?.applianceListState?.appliances
