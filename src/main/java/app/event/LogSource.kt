package app.event

import app.result2.LogEvent

/** A provisioning request or reply that records itself in the provisioning log. */
interface LogSource {
    /** Short name of the entry; empty when the events say it all. */
    fun label(): String

    fun logEvents(): List<LogEvent>
}
