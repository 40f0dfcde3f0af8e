/*
 * Observes the timer's repository flow through two nested DelegatingCollector wrappers and hands
 * each result to a TimerUpdateCollector built with 1; TimerViewModel launches it at construction.
 */
package app.timer3

import app.flow8.DelegatingCollector
import kotlinx.coroutines.CoroutineScope

class TimerTickCollector(
    private val viewModel: TimerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.timerRepository

        val repositoryResult = repository.observe(viewModel.timerId, false)

        val innerFlow = DelegatingCollector(repositoryResult, 12)

        val outerFlow = DelegatingCollector(innerFlow, 1)

        val updateCollector = TimerUpdateCollector(viewModel, 1)

        outerFlow.collect(updateCollector)
    }
}
