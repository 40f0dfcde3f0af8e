/*
 * Applies one edit action to the routine being edited and emits the result as a RoutineUpdate. The
 * action may carry a new name, a trigger to remove and an action to remove. Each part that is
 * present is applied in turn to a working copy, and a flag records whether anything changed. The
 * edit rules then check the copy for validity and pending changes.
 */
package app.routine

import app.routine.RoutineEditRules as FeedScreens
import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import app.routine.OnRoutineChanged as EditRoutineAction

class FilterUpdateLambda(
    private val store: RoutineStartState,
    private val routine: AppState,
    private val routineRef: Action2,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val edit = routineRef as EditRoutineAction

        val routinesState = routine.routinesState
        val current = routinesState.editedRoutine

        // When no routine is being edited, nothing is emitted.
        if (current != null) {
            var flag = false
            var updated = current

            val newName = edit.name
            // A null, blank or unchanged name leaves the routine as it is; for example, "  " trims
            // to length 0 and is ignored.
            if (newName == null ||
                newName.trim().length <= 0 || newName == updated.name
            ) {
            } else {
                flag = true
                updated = updated.copy(
                    name = newName
                )
            }

            // Each removal builds on the changes already applied by this action
            val removedTrigger = edit.trigger
            if (removedTrigger != null) {
                // Equality is used, so every trigger equal to the removed one is dropped.
                val remainingTriggers = current.triggers.filter { it != removedTrigger }
                // Copies from updated, so a rename made above is kept when a trigger is also
                // removed.
                updated = updated.copy(triggers = remainingTriggers)
                flag = true
            }

            val removedAction = edit.action
            if (removedAction != null) {
                // This matches by appliance id, so every action on that appliance is removed, not
                // just the given one.
                val remainingActions = current.actions.filter {
                    it.appliance.id != removedAction.appliance.id
                }
                // Also copies from updated, keeping both the rename and the trigger removal.
                updated = updated.copy(actions = remainingActions)
                flag = true
            }

            val valid = FeedScreens.isValid(updated)
            val pendingChanges = FeedScreens.hasPendingChanges(updated)

            // The second value is true only if something changed and the result is valid. The
            // third is true if there are pending changes or something changed. For example, a
            // rename that makes the routine invalid gives false and true.
            val routineUpdate = RoutineUpdate(
                updated.copy(),
                flag && valid,
                if (!pendingChanges && !flag) {
                    false
                } else {
                    true
                }
            )

            collector.emit(routineUpdate)
        }
    }
}
