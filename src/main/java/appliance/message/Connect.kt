/*
 * Connect request message for one appliance, carrying an EcpConnectRequest and a flag.
 */
package appliance.message

import app.event.LogEventSource
import app.result2.LogEvent
import provisioning.ecp.EcpConnectRequest

data class Connect(
    val applianceIdentifier: String,
    val connectRequest: EcpConnectRequest,
    val isProv1: Boolean
) : ApplianceMessage(),
    LogEventSource {
    /**
     * The log detail uses the request's describe(), not its toString().
     */
    override fun logEvents() =
        listOf(LogEvent("Connect requested", "Request: ${connectRequest.describe()}"))
}
