package app.event

import app.result2.LogEvent

/** A store action that records itself in the provisioning log. */
interface LoggableAction {
    val description: String

    fun getEvents(): List<LogEvent>
}
