package app.options

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The option being edited on a settings card list: [update] puts the chosen value, [selected] gives it. */
class OptionsEditor {
    private val current = MutableStateFlow<Any?>(null)

    /** The value last chosen (null before any choice). */
    val selected: StateFlow<Any?> = current.asStateFlow()

    fun update(status: Any) {
        current.value = status
    }
}
