package appliance

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow

/** The appliances of the app store's list, keyed by their id, as a flow the screens collect. */
class ApplianceStateRepository(private val store: FlowViewModel) {
    val applianceStates: MutableStateFlow<ApplianceStates> = MutableStateFlow(ApplianceStates.of(store.currentState))

    /** Keeps [applianceStates] in step with the store's state; returns only when the collection is cancelled. */
    suspend fun follow() {
        store.state.collect { applianceStates.value = ApplianceStates.of(it) }
    }
}

/** A snapshot of the appliances by id. */
data class ApplianceStates(val data: ApplianceStatesData) {
    companion object {
        /** The appliances of [state]'s appliance list; none while the list is not loaded. */
        fun of(state: State): ApplianceStates {
            val appliances = (state as? AppState)?.coreState?.applianceListState?.appliances ?: emptyList()
            return ApplianceStates(ApplianceStatesData(appliances.associateBy { it.id }))
        }
    }
}

/** The appliances keyed by their id. */
data class ApplianceStatesData(val appliances: Map<String, Appliance>)
