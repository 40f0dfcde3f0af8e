package appliance.query

import appliance.event.Event

/**
 * Event carrying only the appliance id whose last cleaning session is requested.
 */
data class LoadLastAltaRo(
    val applianceId: String
): Event()
