/*
 * Connect reply message holding an OcpResponse; its log detail is the response interpolated into
 * text, so toString() sets its format.
 */
package appliance.message

import app.niu.OcpResponse
import app.event.LogEventSource
import app.result2.LogEvent

data class ConnectDone(val applianceIdentifier: String, val connectResponse: OcpResponse) :
    ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("ConnectDone received", "Response: $connectResponse"))
}
