/*
 * Groups a mutable list of reminder suggestions under one appliance category.
 */
package app.automation

import app.appliance.model.ApplianceName

data class ReminderSuggestionGroup(
    val applianceCategory: ApplianceName,
    val suggestions: ArrayList<ReminderSuggestionItem>
)
