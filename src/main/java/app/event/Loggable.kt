package app.event

import app.result2.LogEvent

/** A setup task that records itself in the provisioning log: a short [state] and its [logEvents]. */
interface Loggable {
    /** Short state of the task as the log shows it. */
    fun state(): String

    fun logEvents(): List<LogEvent>
}
