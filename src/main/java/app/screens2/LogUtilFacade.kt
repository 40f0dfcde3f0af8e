package app.screens2

import android.util.Log

/**
 * The logging helpers under the name their callers give the class, with the level names they
 * call: a message is logged when its level is at least [minLevel] or Android enables its tag at
 * that level (the rule of the top-level helpers of LogUtil.kt; this object keeps it on its own so
 * that the loggers do not wait on that file's screen).
 */
object LogUtil {
    /** The lowest android.util.Log priority always logged: 3 is DEBUG, 5 is WARN and 6 is ERROR. */
    @JvmStatic
    var minLevel: Int = Log.DEBUG

    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean = level >= minLevel || Log.isLoggable(tag, level)

    @JvmStatic
    fun debug(tag: String, message: String) = logDebug(tag, message)

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        if (isLoggable(Log.DEBUG, tag)) Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        if (isLoggable(Log.WARN, tag)) Log.w(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String, e: Throwable) {
        if (isLoggable(Log.WARN, tag)) Log.w(tag, message, e)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        if (isLoggable(Log.ERROR, tag)) Log.e(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable) {
        if (isLoggable(Log.ERROR, tag)) Log.e(tag, message, e)
    }
}
