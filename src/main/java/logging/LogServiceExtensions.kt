package logging

import android.util.Log
import app.connectivity2.DatadogLogger

/** The HTTP log's calls on the app's Datadog logger. */
object LogServiceExtensions {
    /** Logs [message] at debug level. */
    @JvmStatic
    fun log(logService: DatadogLogger, message: String) = logService.logDebug(message)

    /** Logs [message] at [level] (android.util.Log's levels) with [attributes]. */
    @JvmStatic
    fun logWithLevel(logService: DatadogLogger, message: String, attributes: Map<*, *>?, level: Int) {
        when {
            level >= Log.ERROR -> logService.logError(message, null, attributes)
            level == Log.WARN -> logService.logWarning(message, null, attributes)
            level == Log.INFO -> logService.logInfo(message, null, attributes)
            else -> logService.logDebug(message, null, attributes)
        }
    }
}
