/*
 * Describes one reminder suggestion: its id, title and description text keys, and matching
 * appliance types.
 */
package app.automation

import app.api.TextKey
import app.appliance.model.ApplianceName

data class ReminderSuggestionItem(
    val suggestionId: String,
    val title: TextKey,
    val description: TextKey,
    val applianceTypes: List<ApplianceName>
)
