package app.core2

import app.appliance.model.Appliance
import app.events.Event

/**
 * Update an appliance in the list from its model.
 * @param data Details of the updated appliance.
 * @see Appliance
 */
data class UpdateApplianceFromModel(val data: Appliance): Event()
