/*
 * Turns a clear-state command into two emissions in fixed order: navigation observation is
 * switched on, then SetNavigation follows. Every other HouseholdCommand is ignored without
 * emitting.
 */
package oneapp.flow

import app.actions3.SetNavigation
import app.household.ui.ClearStateAction
import app.household.ui.HouseholdCommand
import app.household.ui.SetObserveNavigation
import kotlinx.coroutines.flow.FlowCollector

internal class StateGateCoroutine(private val source: HouseholdCommand) {
    suspend fun run(collector: FlowCollector<Any?>) {
        if (source !is ClearStateAction) {
            return
        }
        collector.emit(SetObserveNavigation(true))
        collector.emit(SetNavigation)
    }
}
