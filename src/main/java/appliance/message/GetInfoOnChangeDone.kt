/*
 * Counterpart of GetInfoOnChange holding an OcpResponse; unlike CloseDone, its log event leaves
 * the response out.
 */
package appliance.message

import app.niu.OcpResponse
import app.event.LogEventSource
import app.result2.LogEvent

data class GetInfoOnChangeDone(
    val applianceIdentifier: String,
    val infoEntity: OcpResponse
) : ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("GetInfoOnChangeDone received"))
}
