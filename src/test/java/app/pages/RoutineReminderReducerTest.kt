/*
 * RoutineReminderReducer.reduce takes a state and an event and returns a new state.
 * RoutineListState turns loading on and keeps the suggestions. An ApplianceRequest turns loading
 * off and takes its list as the suggestions.
 */
package app.pages

import app.appliance.model.ApplianceName
import app.automation.ReminderSuggestionGroup
import org.junit.Assert.assertEquals
import org.junit.Test

class RoutineReminderReducerTest {

    private val group = ReminderSuggestionGroup(ApplianceName.OVEN, arrayListOf())

    @Test
    fun loadKeepsSuggestionsAndStartsLoading_thenLoadedListEndsIt() {
        val start = RoutineReminderActionsState(isLoading = false, reminderSuggestions = listOf(group))

        val loading = RoutineReminderReducer.reduce(start, RoutineListState)
        assertEquals(RoutineReminderActionsState(isLoading = true, reminderSuggestions = listOf(group)), loading)

        val loaded = RoutineReminderReducer.reduce(loading, ApplianceRequest(emptyList()))
        assertEquals(RoutineReminderActionsState(isLoading = false, reminderSuggestions = emptyList()), loaded)
    }
}
