package app.core2

import app.events.Event

/**
 * Delete an appliance from this account.
 *
 * @param applianceId The ID of the appliance to delete.
 * @param favorites The favorites associated with the appliance.
 */
data class DeleteAppliance(val applianceId: String, val favorites: List<Any>?): Event()
