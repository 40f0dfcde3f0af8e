package app.reducers

import app.scheduler.info.SchedulerUiState

/** Sets the scheduler's start delay to [delay] ([kind] 18 of the scheduler's reducers). */
class StartDelayReducer(val delay: Int, val kind: Int) : (SchedulerUiState) -> SchedulerUiState {
    override fun invoke(state: SchedulerUiState): SchedulerUiState = state.copy(startDelay = delay)
}
