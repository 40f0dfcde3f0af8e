/*
 * Command carrying timeline list items for one appliance.
 */
package app.appliance32

internal data class UpdateTimelineDone(val applianceId: String, val items: List<WellBeingListItem>) : ApplianceCommand()
