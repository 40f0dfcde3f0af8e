/*
 * Reducer state made of a loading flag and the reminder suggestion groups.
 */
package app.pages

import app.automation.ReminderSuggestionGroup
import app.wellbeing.reducer.State

data class RoutineReminderActionsState(
    val isLoading: Boolean,
    val reminderSuggestions: List<ReminderSuggestionGroup>,
) : State {
    /**
     * Counts groups that have at least one suggestion; groups holding 2, 0 and 1 give 2.
     */
    fun countActionableSuggestions(): Int = reminderSuggestions.count { it.suggestions.isNotEmpty() }
}
