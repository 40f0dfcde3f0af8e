package app.core2

import app.events.Event

/**
 * Show the user manual of the current appliance.
 * @param applianceId The ID of the current appliance.
 */
data class ShowUserManual(val applianceId: String): Event()
