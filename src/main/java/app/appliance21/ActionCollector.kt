/*
 * Maps oven events to options view states, keeping the last oven seen in a shared reference so
 * later reload and light-guess events are re-mapped against it.
 */
package app.appliance21

import appliance.oven.OvenStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class ActionCollector(
    private val applianceRef: Ref.ObjectRef<OvenStatus?>,
    private val delegate: FlowCollector<OvenOptionsViewState?>,
    private val ovenRepo: OvenViewModel2
) : FlowCollector<OvenEvent> {
    override suspend fun emit(value: OvenEvent) {
        when (value) {
            is OvenData -> {
                applianceRef.element = value.oven
                // A null oven also clears the reference and emits EMPTY.
                delegate.emit(value.oven?.let { ovenRepo.mapCavityStates(it, null) } ?: OvenOptionsViewState.EMPTY)
            }
            is ReloadEvent -> {
                // Before any oven arrives, or after a null one, the event is dropped.
                val appliance = applianceRef.element ?: return
                delegate.emit(ovenRepo.mapCavityStates(appliance, null))
            }
            is LightOnGuessState -> {
                val appliance = applianceRef.element ?: return
                delegate.emit(ovenRepo.mapCavityStates(appliance, value))
            }
        }
    }
}
