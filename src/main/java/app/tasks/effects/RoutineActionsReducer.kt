package app.tasks.effects

import app.wellbeing.reducer.Action2

object   RoutineActionsReducer {
    /**
     * ActionReset, ActionModified and ActionAdded overwrite the same two fields; any other action returns
     * oldState unchanged.
     */
    fun reduce(oldState: RoutineActionsState, action: Action2): RoutineActionsState {
        var state = oldState
        if (action is ActionReset) {
            state = state.copy(modifiedAction = action.action, isSaveButtonEnabled = action.isSaveButtonEnabled)
        } else if (action is ActionModified) {
            state = state.copy(modifiedAction = action.action, isSaveButtonEnabled = action.isSaveButtonEnabled)
        } else if (action is ActionAdded) {
            // A routine action being added is put up for editing too; a new one can be saved as it is.
            state = state.copy(modifiedAction = action.action, isSaveButtonEnabled = action.isNew)
        }
        return state
    }
}
