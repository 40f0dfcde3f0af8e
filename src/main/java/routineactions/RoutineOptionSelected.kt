package routineactions

import navigation.AppNavigator
import routineeditor.RoutineEditorViewModel
import routineoptions.RoutineActionOption
import routinestate.RoutinesState
import routinetracking.RoutineEventHandler

/** A routine action chosen (kind 17): recorded, set on the editor, and the editor goes back. */
class RoutineOptionSelected(
    private val navigator: AppNavigator,
    private val state: RoutinesState,
    private val viewModel: RoutineEditorViewModel,
    private val eventHandler: RoutineEventHandler,
    private val kind: Int,
) : (RoutineActionOption) -> Unit {
    override fun invoke(option: RoutineActionOption) {
        eventHandler.onEvent(option.type.name)
        viewModel.selectAction(option.type)
        navigator.navController.popBackStack()
    }
}
