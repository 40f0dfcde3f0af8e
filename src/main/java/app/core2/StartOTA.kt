package app.core2

import app.events.Event

/**
 * Start an over-the-air update of an appliance.
 * @param applianceId The ID of the current appliance.
 */
data class StartOTA(val applianceId: String): Event()
