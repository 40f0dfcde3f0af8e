package app.event

/** Resets the app's log (an appliance was removed, app.events2.StartupEventHandler; the log files are deleted after it). */
object ResetLogsRequest : LogAction() {
    override fun toString(): String = "ResetLogsRequest"
}
