package event

/**
 * A wifi setup event that leaves a trace in the provisioning log: [getTag] names it for the log
 * (empty for the plain events) and [getLogs] gives the log entries (app.result2.LogEvent) recorded
 * when it is reduced.
 */
interface AccountAlertState {
    fun getTag(): String

    fun getLogs(): List<*>
}
