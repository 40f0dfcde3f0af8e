package app.scheduler.info

import app.schedule.DaySelector
import care.scheduler.CareSchedulerSelectedTimeData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The care scheduler's collectors: kind 0 takes each changed picker state, kind 1 each tick of the
 * view model's ticker; both hand the selected time (its day: the hour's period, today when none) to
 * the selected-time use case, so the shared selection follows the picker and the clock.
 */
internal class ScheduleCollector(
    private val viewModel: CareSchedulerViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = when (kind) {
            0 -> value as CareSchedulerState
            else -> viewModel.stateFlow.value
        }
        viewModel.updateSelectedTimeUseCase.handleEvent(
            CareSchedulerSelectedTimeData(
                state.selectedHour,
                state.selectedMinute,
                state.selectedHour.period ?: DaySelector.TODAY
            )
        )
    }
}
