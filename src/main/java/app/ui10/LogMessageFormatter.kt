package app.ui10

/**
 * Prepares a message for the remote log: e-mail addresses are redacted, as
 * [app.connectivity2.DatadogLogger] does before it sends a message.
 */
object LogMessageFormatter {
    fun format(message: String): String = message.redactEmails()
}
