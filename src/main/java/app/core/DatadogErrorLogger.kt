package app.core

import app.connectivity2.DatadogLogger

/**
 * The app's [Logger] as the screens inject it (the robot's expanded views log a missing robot
 * through it): each error goes to the app's Datadog logger, with its throwable and attributes.
 */
class DatadogErrorLogger(private val datadog: DatadogLogger = DatadogLogger()) : Logger {
    override fun error(message: String, throwable: Throwable?, attributes: Map<String, Any?>?) {
        datadog.logErrorWithThrowable(null, message, throwable, attributes)
    }
}
