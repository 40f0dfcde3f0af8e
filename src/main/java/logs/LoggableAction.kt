package logs

import app.result2.LogEvent

/** A setup intent that records itself in the provisioning log: a [getSummary] and its events. */
interface LoggableAction {
    /** Short summary of the intent as the log shows it; empty when the events say it all. */
    fun getSummary(): String

    fun getAnalyticsEvents(): List<LogEvent>
}
