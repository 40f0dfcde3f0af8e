/*
 * Close reply message pairing an appliance identifier with an OcpResponse; its log detail is the
 * response's toString() output.
 */
package appliance.message

import app.niu.OcpResponse
import app.event.LogEventSource
import app.result2.LogEvent

data class CloseDone(val applianceIdentifier: String, val closeResponse: OcpResponse) :
    ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("CloseDone received", "Response: $closeResponse"))
}
