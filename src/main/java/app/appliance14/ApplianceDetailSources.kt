package app.appliance14

import app.state.CoreState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import app.websocket.ApplianceListState

/** The store the appliance detail screen refreshes its appliance from ([dataSource]). */
class ApplianceStore(val dataSource: FlowViewModel)

/** Tracks the detail screen's interstitials; seen only as a type here. */
class InterstitialTracker

/** Reads the app's store for the appliance detail screen. */
class ApplianceRepository(val repository: StoreReader)

/** The app's store state, read without suspending. */
class StoreReader(private val store: FlowViewModel) {
    fun get(): State = store.currentState
}

/** The appliance list of the core state, as the detail screen looks its appliance up in it. */
val CoreState.coreState: ApplianceListState get() = applianceListState

/** The appliance [applianceId] of the list; null when the list holds none. */
fun ApplianceListState.findState(applianceId: String) = findAppliance(applianceId)

/** Keeps the detail screen's appliance fresh ([ApplianceRefreshCoroutine]). */
suspend fun ApplianceDetailViewModel.refreshCoroutine() = ApplianceRefreshCoroutine(this).refresh()
