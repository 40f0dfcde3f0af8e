/*
 * Close request message for one appliance, logged as a single fixed event without details.
 */
package appliance.message

import app.event.LogEventSource
import app.result2.LogEvent

data class Close(val applianceIdentifier: String, val isProv1: Boolean) : ApplianceMessage(),
    LogEventSource {
    override fun logEvents() = listOf(LogEvent("Close requested"))
}
