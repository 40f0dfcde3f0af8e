package app.scheduler.info

import kotlinx.coroutines.flow.MutableStateFlow

/** The care scheduler's state flow under the name its observers read. */
internal val CareSchedulerViewModel.mutableState: MutableStateFlow<CareSchedulerState>
    get() = stateFlow
