/*
 * Info request message for one appliance; requestDetails may be null, and the log event never
 * includes it.
 */
package appliance.message

import app.event.LogEventSource
import app.result2.LogEvent

data class GetInfo(
    val applianceIdentifier: String,
    val isProv1: Boolean,
    val requestDetails: String?
) : ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("GetInfo requested"))
}
