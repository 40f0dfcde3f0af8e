package app.event

/**
 * The store action LogWriter sends once it has written the provisioning log to its file (nothing
 * is sent when there was no log to write).
 */
object LogsWritten : ApplianceStateUpdate() {
    override fun toString(): String = "LogsWritten"
}
