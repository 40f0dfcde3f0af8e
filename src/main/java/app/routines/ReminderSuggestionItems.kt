package app.routines

import app.api.TextKey
import app.appliance.model.ApplianceName
import app.automation.ReminderSuggestionItem

/**
 * A [ReminderSuggestionItem] given in the order [SuggestionBuilder] lists its suggestions: the
 * title and description keys first, then the suggestion's id and the appliance types it applies to.
 */
internal fun ReminderSuggestionItem(
    title: TextKey,
    description: TextKey,
    suggestionId: String,
    applianceTypes: List<ApplianceName>,
): ReminderSuggestionItem =
    app.automation.ReminderSuggestionItem(suggestionId, title, description, applianceTypes)
