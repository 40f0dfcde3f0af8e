package app.flow7

import app.setup2.SetupRetry2
import app.setup2.SetupState2
import kotlinx.coroutines.flow.FlowCollector

/** The plain retry (FlowStepType kind 0): runs the current setup step again. */
class SimpleRetryCollector(
    private val state: SetupState2,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        flowCollector.emit(SetupRetry2)
    }
}
