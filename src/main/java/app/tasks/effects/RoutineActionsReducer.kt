package app.tasks.effects

import app.wellbeing.reducer.Action2

object   RoutineActionsReducer {
    /**
     * ActionReset and ActionModified overwrite the same two fields; any other action returns
     * oldState unchanged.
     */
    fun reduce(oldState: RoutineActionsState, action: Action2): RoutineActionsState {
        var state = oldState
        if (action is ActionReset) {
            state = state.copy(modifiedAction = action.action, isSaveButtonEnabled = action.isSaveButtonEnabled)
        } else if (action is ActionModified) {
            state = state.copy(modifiedAction = action.action, isSaveButtonEnabled = action.isSaveButtonEnabled)
        }
        return state
    }
}
