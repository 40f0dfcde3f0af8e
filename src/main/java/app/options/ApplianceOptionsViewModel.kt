package app.options

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A request about the option at [position] of the options list. */
data class OptionRequest(val position: Int)

/** Sets the option at [position] on or off; [value] is its value. */
data class OptionStateUpdate(val position: Int, val enabled: Boolean, val value: Int)

/** The options of an appliance's program: the state of each option by position, and the last error shown. */
class ApplianceOptionsViewModel : ViewModel() {
    private val _options = MutableStateFlow<Map<Int, OptionStateUpdate>>(emptyMap())
    val options: StateFlow<Map<Int, OptionStateUpdate>> get() = _options
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> get() = _error

    fun dispatch(update: OptionStateUpdate) {
        _options.value = _options.value + (update.position to update)
    }

    fun showError(message: String?) {
        _error.value = message
    }
}
