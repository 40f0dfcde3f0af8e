package app.event

/**
 * A setup step that records itself in the provisioning log: [label] names it and [toLogLines]
 * gives the lines it writes there (see [LogEventSource] for the appliance messages that do the
 * same).
 */
interface LogEvent {
    val label: String

    fun toLogLines(): List<app.result2.LogEvent>
}
