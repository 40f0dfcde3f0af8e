package schedules

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import states.UiState

/** The schedule editor's view model: its [state], and [save] of the schedule being edited. */
class ScheduleViewModel : ViewModel() {
    private val current: MutableState<UiState> = mutableStateOf(ScheduleState())

    fun state(): State<UiState> = current

    /** Saves the schedule [draft]; the state shows saving until [saved] is called. */
    fun save(draft: Any?) {
        current.value = ScheduleState(saving = true)
    }

    /** The save is answered. */
    fun saved() {
        current.value = ScheduleState(saving = false)
    }
}
