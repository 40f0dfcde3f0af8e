package tasks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The kinds of task: a predefined one or one the user writes. */
enum class TaskType {
    PREDEFINED,
    CUSTOM,
}

/** A task being added for an appliance. */
class TaskDraft(val applianceName: String, val type: TaskType)

/** The task editor's view model: the chosen option and the custom task's text. */
class TaskViewModel : androidx.lifecycle.ViewModel() {
    private val option = MutableStateFlow<Any?>(null)
    private val text = MutableStateFlow("")

    val selectedOption: StateFlow<Any?> get() = option
    val customText: StateFlow<String> get() = text

    fun selectOption(value: Any?) {
        option.value = value
    }

    fun setCustomText(value: String) {
        text.value = value
    }
}
