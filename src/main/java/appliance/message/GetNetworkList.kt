/*
 * Network list request for one appliance plus a flag, logged as one fixed event.
 */
package appliance.message

import app.event.LogEventSource
import app.result2.LogEvent

data class GetNetworkList(val applianceIdentifier: String, val isProv1: Boolean) :
    ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("GetNetworkList requested"))
}
