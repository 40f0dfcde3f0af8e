/*
 * Reads the reported appliance model from the view model and, only when one is returned, collects
 * the repository flow for that model into a receiver built from the caller's collector and a
 * view-model update.
 */
package app.dish.state

import aC.E_2
import app.coroutine3.ResumeDispatcher
import kotlinx.coroutines.flow.FlowCollector

class DeviceStateLoader(private val viewModel: FendeTorViewModel) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val reportedApplianceModel = viewModel.fetchSettings()
        // A null model ends the call without collecting or emitting anything.
        if (reportedApplianceModel != null) {
            val fendeTorFlow = viewModel.repository.getFendeTorValue(reportedApplianceModel)
            val update = ApplianceStateUpdate(viewModel, null)
            val dispatcher = ResumeDispatcher(collector, 3)
            fendeTorFlow.collect(E_2(dispatcher, update, 1))
        }
    }
}
