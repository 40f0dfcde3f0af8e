/*
 * Observes the timer's repository flow through two nested DelegatingCollector wrappers and feeds
 * each result to a ToRequestMapper built with the view model and the given fan control event;
 * TimerStopHandler launches it with FAN_TIMER.
 */
package app.timer3

import appliance.cooking.ui.FanControlEvent
import app.flow8.DelegatingCollector
import app.mapping.ToRequestMapper
import kotlinx.coroutines.CoroutineScope

class TimerStateCollector(
    private val viewModel: TimerViewModel,
    private val timerType: FanControlEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.timerRepository

        val repositoryResult = repository.observe(viewModel.timerId, false)

        val innerFlow = DelegatingCollector(repositoryResult, 11)

        val outerFlow = DelegatingCollector(innerFlow, 1)

        val requestMapper = ToRequestMapper(10, viewModel, timerType)

        outerFlow.collect(requestMapper)
    }
}
