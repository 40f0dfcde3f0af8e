/*
 * Starts the timer screen by dispatching a state event and then observing the timer's repository
 * flow. SuspendBlock runs on each value before TimerUpdateCollector receives it.
 */
package app.timer3

import kotlinx.coroutines.flow.onEach
import app.coroutine.SuspendBlock
import app.payments.ops.ProgramStateMapper
import kotlinx.coroutines.CoroutineScope

class TimerStartHandler(
    private val viewModel: TimerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startEvent = ProgramStateMapper(15)

        viewModel.dispatch(startEvent)

        val repository = viewModel.timerRepository

        val repositoryResult = repository.observe(viewModel.timerId, false)

        val wrappedFlow = repositoryResult.onEach(SuspendBlock(viewModel, null, 24) as suspend (Any?) -> Unit)

        val updateCollector = TimerUpdateCollector(viewModel, 0)

        // Suspends for as long as the observed flow keeps emitting.
        wrappedFlow.collect(updateCollector)
    }
}
