package app.ui10

import app.analytics.AnalyticsEvent
import app.connectivity2.RemoteLogger

/**
 * Writes one entry to the remote [logger] at the Android log [priority] (4: info), as
 * [toConsole] sends each chunk of a message.
 */
fun AnalyticsEvent.Companion.log(
    logger: RemoteLogger,
    priority: Int,
    message: String,
    throwable: Throwable?,
    attributes: Map<String, Any?>,
) {
    logger.log(priority, message, throwable, attributes)
}
