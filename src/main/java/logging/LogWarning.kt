package logging

import app.connectivity2.DatadogLogger

/** Logs [message] to Datadog at warning level, with no feature area and no attributes. */
fun DatadogLogger.logWarning(message: String) {
    logWarning(message, null, null)
}
