/*
 * UAR reply message holding an OcpResponse, logged with the response's string form as detail.
 */
package appliance.message

import app.niu.OcpResponse
import app.event.LogEventSource
import app.result2.LogEvent

data class UARDone(val applianceIdentifier: String, val uarResponse: OcpResponse) :
    ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("UAR done", "Response: $uarResponse"))
}
