// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package installation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The installation confirmation screen: keeps its state and the option the user picks. */
class InstallationViewModel(initial: InstallationState) : ViewModel() {
    private val _state = MutableStateFlow(initial)
    val state: StateFlow<InstallationState> = _state

    fun currentState(): Any? = _state.value

    fun selectOption(option: Any?) {
        _state.value = _state.value.copy(input = option)
    }
}
