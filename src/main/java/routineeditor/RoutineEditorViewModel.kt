package routineeditor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import routineoptions.RoutineActionType

/** The routine editor's view model: holds the routine's chosen action. */
class RoutineEditorViewModel : androidx.lifecycle.ViewModel() {
    private val selected = MutableStateFlow<RoutineActionType?>(null)

    val selectedAction: StateFlow<RoutineActionType?> get() = selected

    fun selectAction(type: RoutineActionType) {
        selected.value = type
    }
}
