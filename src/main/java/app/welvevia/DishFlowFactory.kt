package app.welvevia

import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The appliance that the app store's state names as the current one (AppState.phCoreState), as a
 * flow: one value for each state of [source] that holds one (a state without one gives nothing).
 * [kind] is the number the compiled code gives the call site: 17 for the care and pelrovo page
 * props (care2.ApplianceFlowFactory, pelrovo.ObservePelrovoAction; [owner] is their ApplianceStore),
 * 15 for the pelrovo settings (pelrovo.PelrovoSettingsFlow; [owner] is that flow). Both read the
 * same appliance; the owner is kept for the call site only.
 */
class DishFlowFactory(
    val kind: Int,
    private val source: StateFlow<Any?>,
    val owner: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { state ->
            val appliance = (state as? AppState)?.phCoreState
            if (appliance != null) {
                collector.emit(appliance)
            }
        }
    }
}
