package app.pages

import app.wellbeing.reducer.Action2

/**
 * The routine reminder suggestions that were loaded (an empty list when there are no appliances):
 * the reminder reducer shows them as reminder suggestion groups and ends the loading state.
 */
data class ApplianceRequest(val reminderSuggestions: List<Any?>) : Action2
