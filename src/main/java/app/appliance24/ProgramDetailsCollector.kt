/*
 * Observes the session source for this appliance id and oven cavity, and collects it with a
 * kind-28 SuspendDispatchCollector bound to the session and the downstream collector.
 */
package app.appliance24

import app.dispatch.SuspendDispatchCollector
import kotlinx.coroutines.flow.FlowCollector

class ProgramDetailsCollector(private val viewModel: CookingSession) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(param: FlowCollector<Any?>) {
        viewModel.sessionSource.observe (viewModel.applianceId, viewModel.ovenCavity).collect ( SuspendDispatchCollector(28, this@ProgramDetailsCollector.viewModel, param) )
    }
}
