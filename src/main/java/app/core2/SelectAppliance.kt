package app.core2

import app.events.Event

/**
 * Select an appliance to perform subsequent actions on.
 * @param applianceId The ID of the current appliance.
 */
data class SelectAppliance(val applianceId: String): Event()
