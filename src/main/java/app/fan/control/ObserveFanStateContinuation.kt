/*
 * Applies an initial reducer, then observes the appliance status, runs the FlowAction on each
 * value and hands every value to the kind 0 FanEventHandler.
 */
package app.fan.control

import kotlinx.coroutines.flow.onEach
import app.flowactions.FlowAction
import app.reducers.IndexedReducer

class ObserveFanStateContinuation
internal constructor(
    private val viewModel: FanViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setState(IndexedReducer(19))
        val statusFlow = viewModel.statusRepository.observeStatus(viewModel.applianceId, false)
        // Suspends for as long as the status flow keeps emitting.
        statusFlow.onEach(FlowAction(viewModel, null, 18) as suspend (Any?) -> Unit).collect(FanEventHandler(0, viewModel))
    }
}
