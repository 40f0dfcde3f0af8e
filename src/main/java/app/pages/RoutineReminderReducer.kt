/*
 * Computes the next RoutineReminderActionsState from the previous one and an action.
 * RoutineListState starts loading and keeps the current suggestions, while ApplianceRequest
 * replaces the suggestions and stops loading.
 */
package app.pages

import app.automation.ReminderSuggestionGroup
import app.wellbeing.reducer.Action2

object RoutineReminderReducer {
    fun reduce(
        oldState: RoutineReminderActionsState,
        action: Action2): RoutineReminderActionsState {
        // Any other action returns the very same oldState instance, unchanged.
        return when (action) {
            is RoutineListState -> RoutineReminderActionsState(
                reminderSuggestions = oldState.reminderSuggestions,
                isLoading = true
            )

            is ApplianceRequest -> {
                (action.reminderSuggestions as List<ReminderSuggestionGroup>).let {
                    RoutineReminderActionsState(reminderSuggestions = it, isLoading = false)
                }
            }

            else -> oldState
        }
    }
}
