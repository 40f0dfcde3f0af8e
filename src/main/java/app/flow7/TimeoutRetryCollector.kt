/*
 * Emits a single StepRouter event to the invoking flow collector and then returns.
 */
package app.flow7

import app.setup2.StepRouter
import kotlinx.coroutines.flow.FlowCollector

class TimeoutRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(StepRouter)
    }
}
