/*
 * Action asking for one appliance's capabilities to be re-fetched by id.
 */
package app.core2

import app.events.Event

data class LoadApplianceCapabilities(
    val applianceId: String
) : Event()
