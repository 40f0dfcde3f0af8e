package app.navigation12

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.StateFlow

/*
 * The app store as NavigationScreens.kt reads it (filterStatus, selectedAppliance): the latest
 * state in call form, the state flow, and the home screen's view of the appliance list.
 */

/** The store's latest state, read without suspending ([FlowViewModel.currentState]). */
fun FlowViewModel.currentState(): State = currentState

/** A state flow read as a read-only state flow: the flow itself. */
fun <T> StateFlow<T>.asStateFlow(): StateFlow<T> = this

/** The home screen's view of the store state: the app's appliance list. */
class HomeStoreView(val appliances: HomeAppliances)

/** The appliance list as the home screen reads it. */
class HomeAppliances(private val list: ApplianceListState) {
    /** The appliance with [id]; null when the list has none. */
    fun find(id: String): Appliance? = list.findAppliance(id)

    /** The selected appliance; null when none is selected. */
    fun selected(): Appliance? = list.selectedAppliance()
}

/** The appliance list of the app state; an empty list for a state that holds none. */
val State.home: HomeStoreView
    get() = HomeStoreView(HomeAppliances((this as? AppState)?.applianceListState ?: ApplianceListState()))
