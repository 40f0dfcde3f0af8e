package common

import android.util.Log

/**
 * Log lines of the transport backend. Each tag is written as "TRuntime." followed by the tag the
 * caller gives, as the backend's own status line is, and a line is written only when that tag is
 * loggable at the line's level.
 */
object ApplianceRepository {
    private const val TAG_PREFIX = "TRuntime."

    /** Logs [message] with the cause [e] at error level. */
    fun logError(e: Throwable, tag: String, message: String) {
        val fullTag = TAG_PREFIX + tag
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, e)
        }
    }

    /** Logs [format] filled with [arg] (String.format) at debug level. */
    fun logDebug(tag: String, arg: Any?, format: String) {
        val fullTag = TAG_PREFIX + tag
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg))
        }
    }
}
