package app.core2

import app.events.Event

/**
 * Update an appliance's name.
 * @param applianceId The ID of the current appliance.
 * @param applianceName The updated name for this appliance.
 */
data class UpdateApplianceName(
    val applianceId: String,
    val applianceName: String
): Event()
