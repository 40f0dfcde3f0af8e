package app.viewmodel2

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The store ([FlowViewModel]) as the recipe optimizer's finder reads it: its state as a flow of the
 * appliances it holds (null while the state is not the app's state).
 */
class FlowViewModel2(private val store: FlowViewModel) {
    fun getState(): Flow<List<Appliance>?> =
        store.state.map { (it as? AppState)?.coreState?.applianceListState?.appliances }
}
