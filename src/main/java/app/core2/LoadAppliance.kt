package app.core2

import app.events.Event

/**
 * Loads the details for a specific appliance.
 * @param applianceId The id of the appliance to load details for.
 */
data class LoadAppliance(val applianceId: String): Event()
