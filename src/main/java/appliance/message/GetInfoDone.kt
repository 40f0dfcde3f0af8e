/*
 * Info reply message carrying an OcpResponse and a nullable requestDetails like GetInfo's; logging
 * records neither field.
 */
package appliance.message

import app.niu.OcpResponse
import app.event.LogEventSource
import app.result2.LogEvent

data class GetInfoDone(
    val applianceIdentifier: String,
    val infoEntity: OcpResponse,
    val requestDetails: String?
) : ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("GetInfoDone received"))
}
