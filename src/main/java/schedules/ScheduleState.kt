package schedules

import states.UiState

/** The schedule screen: [saving] while a schedule is being saved. */
data class ScheduleState(val saving: Boolean = false) : UiState
