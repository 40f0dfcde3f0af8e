package app.event

import app.result2.LogEvent

/** An appliance message that records itself in the provisioning log as [logEvents]. */
interface LogEventSource {
    fun logEvents(): List<LogEvent>
}
