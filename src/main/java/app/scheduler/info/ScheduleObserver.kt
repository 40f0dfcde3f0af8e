/*
 * Watches the view model's mutable state, skipping states whose OvenProgram(29) selector value is
 * unchanged, and passes every other state to ScheduleCollector(viewModel, 0).
 */
package app.scheduler.info

import app.home2.OvenProgram
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class ScheduleObserver(
    private val viewModel: CareSchedulerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState
            .distinctUntilChangedBy(OvenProgram(29))
            .collect(ScheduleCollector(viewModel, 0))
    }
}
