package programeditor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Edits an appliance's program: the program applied last and the options changed per appliance. */
class ProgramEditor {
    private val applied = MutableStateFlow<Any?>(null)
    private val options = MutableStateFlow<Map<String, List<Any?>>>(emptyMap())

    val appliedProgram: StateFlow<Any?> get() = applied
    val changedOptions: StateFlow<Map<String, List<Any?>>> get() = options

    fun apply(selection: Any?) {
        applied.value = selection
    }

    fun applyOptions(applianceId: String, changed: List<Any?>) {
        options.value = options.value + (applianceId to changed)
    }
}
