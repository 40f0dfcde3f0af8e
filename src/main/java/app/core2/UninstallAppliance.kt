package app.core2

import app.events.Event

/**
 * Uninstall the current appliance.
 * @param applianceId The ID of the current appliance.
 */
data class UninstallAppliance(val applianceId: String): Event()
