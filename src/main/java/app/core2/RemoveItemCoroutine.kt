/*
 * Passes the action's appliance id to the appliance service's removeAll and emits nothing to the
 * collector.
 */
package app.core2

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class RemoveItemCoroutine(
    private val action: Action2,
    private val deps: ApplicationDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val applianceId = (action as DeleteAppliance).applianceId
        deps.applianceService.removeAll(applianceId)
    }
}
