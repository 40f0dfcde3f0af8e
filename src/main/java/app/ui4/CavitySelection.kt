package app.ui4

import app.appliance21.ApplianceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a cavity selection (a turn-on) is running: the view model's busy flag. */
internal val ApplianceViewModel.isSelecting: MutableStateFlow<Boolean>
    get() = busyState
