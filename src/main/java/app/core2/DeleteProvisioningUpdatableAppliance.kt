package app.core2

import app.events.Event

/**
 * Remove a provisioning updatable appliance from the appliance list.
 * @param applianceId The ID of the appliance to be deleted.
 */
data class DeleteProvisioningUpdatableAppliance(val applianceId: String): Event()
