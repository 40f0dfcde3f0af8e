package updates

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The software update state of an appliance's settings; the row shows while [isVisible]. */
class UpdatesViewModel : ViewModel() {
    private val updates: MutableState<UpdatesState> = mutableStateOf(UpdatesState())

    /** Whether the update row is shown: while an update is available. */
    val isVisible: Boolean get() = updates.value.available

    /** The update state. */
    fun state(): State<UpdatesState> = updates

    /** Sets the update state to [state]. */
    fun update(state: UpdatesState) {
        updates.value = state
    }
}
