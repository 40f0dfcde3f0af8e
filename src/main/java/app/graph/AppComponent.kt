package app.graph

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.wellbeing.reducer.State

/** The app's state as the option summaries read it: its appliances ([applianceComponent]). */
class AppComponent(private val state: State) {
    val applianceComponent: ApplianceComponent get() = ApplianceComponent(state)

    class ApplianceComponent(private val state: State) {
        val applianceRepository: ApplianceLookup get() = ApplianceLookup(state)
    }

    /** Finds the state's appliances by id. */
    class ApplianceLookup(private val state: State) {
        fun findAppliance(applianceId: String): Appliance? =
            (state as? AppState)?.applianceListState?.findAppliance(applianceId)
    }
}
