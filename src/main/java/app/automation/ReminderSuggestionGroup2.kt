package app.automation

import app.appliance.model.ApplianceName

/**
 * The reminder suggestions for one appliance family, in the shape that the suggestion loading of
 * app.actions.ApplianceActionHandler builds ([ReminderSuggestionGroup] keeps
 * the page loader's shape): the family ([applianceType], null for a type without one) and its
 * [items].
 */
data class ReminderSuggestionGroup2(
    val applianceType: ApplianceName?,
    val items: List<ReminderSuggestionItem>,
)
