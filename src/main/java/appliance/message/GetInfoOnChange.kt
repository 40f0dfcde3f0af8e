/*
 * Message carrying only an appliance identifier, logged as one fixed event without details.
 */
package appliance.message

import app.event.LogEventSource
import app.result2.LogEvent

data class GetInfoOnChange(
    val applianceIdentifier: String
) : ApplianceMessage(), LogEventSource {
    override fun logEvents() = listOf(LogEvent("GetInfoOnChange requested"))
}
