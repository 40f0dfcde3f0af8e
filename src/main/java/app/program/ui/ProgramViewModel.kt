package app.program.ui

import androidx.lifecycle.ViewModel
import app.program.action.ProgramAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The program list of an appliance: whether each program (by key) can be selected. */
class ProgramViewModel : ViewModel() {
    private val _enabled = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val enabled: StateFlow<Map<String, Boolean>> get() = _enabled

    fun dispatch(action: ProgramAction) {
        _enabled.value = _enabled.value + (action.selection.key to action.enabled)
    }
}
