package app.pages

import app.automation.ReminderSuggestionGroup2
import app.wellbeing.reducer.CareStoreEffect

/**
 * The reminder suggestions loaded for the user's appliances, one group per appliance family
 * (empty when they could not be loaded): RoutineReminderActionsSideEffects in the shape that
 * app.actions.ApplianceActionHandler emits.
 */
data class RoutineReminderActionsSideEffects2(
    val reminderSuggestionItems: List<ReminderSuggestionGroup2>,
) : CareStoreEffect
