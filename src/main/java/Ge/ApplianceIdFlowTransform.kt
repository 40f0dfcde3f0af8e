package Ge

import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * The appliance of [applianceId] out of each app state that [upstream] emits, each time it changes
 * (states without it are passed over); [kind] is the call site's number.
 */
class ApplianceIdFlowTransform(
    val kind: Int,
    private val upstream: Flow<*>,
    private val applianceId: String,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream
            .mapNotNull { (it as? AppState)?.coreState?.store?.getAppliance(applianceId) }
            .distinctUntilChanged()
            .collect { collector.emit(it) }
    }
}
