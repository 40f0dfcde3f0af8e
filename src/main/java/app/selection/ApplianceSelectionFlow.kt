package app.selection

import app.appliance13.ApplianceModel
import app.scheduler.info.selectedApplianceModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The appliance selected in each state that [source] (the app's state flow) gives; null while
 * none is selected. [kind] is the number the compiled code gives the call site and selects nothing.
 */
class ApplianceSelectionFlow(val kind: Int, private val source: Flow<*>) : Flow<ApplianceModel?> {
    override suspend fun collect(collector: FlowCollector<ApplianceModel?>) {
        source.collect { state -> collector.emit((state as? State)?.let { selectedApplianceModel(it) }) }
    }
}
