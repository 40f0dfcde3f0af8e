/*
 * UAR request message wrapping an EcpUARRequestBody; its log detail is the body's toString()
 * output.
 */
package appliance.message

import app.event.LogEventSource
import app.niu.EcpUARRequestBody
import app.result2.LogEvent

data class UAR(
    val applianceIdentifier: String,
    val uarRequest: EcpUARRequestBody
) : ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("UAR requested", "Request: $uarRequest"))
}
