/*
 * Network list reply holding an OcpResponse in networksListEntity; its log event has no details,
 * so the response never appears.
 */
package appliance.message

import app.niu.OcpResponse
import app.event.LogEventSource
import app.result2.LogEvent

data class GetNetworkListDone(
    val applianceIdentifier: String,
    val networksListEntity: OcpResponse
) : ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("GetNetworkListDone received"))
}
