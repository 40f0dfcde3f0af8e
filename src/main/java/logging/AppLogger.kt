package logging

import android.util.Log

/**
 * The logger the payment network helpers write through: each call asks [Sink.isLoggable] first, so
 * that building a message costs nothing while its level is off. [logger] writes to Android's log
 * from the level set with [setLogLevel] up; until a level is set it logs nothing. Another sink can
 * be put in its place.
 */
object AppLogger {
    /** Where log messages go. */
    interface Sink {
        fun isLoggable(level: LogLevel): Boolean

        fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?)
    }

    /** Writes to Android's log every message at [minLevel] or above; null logs nothing. */
    class LogcatSink(@Volatile var minLevel: LogLevel? = null) : Sink {
        override fun isLoggable(level: LogLevel): Boolean {
            val min = minLevel ?: return false
            return level.ordinal >= min.ordinal
        }

        override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
            Log.println(priorityOf(level), tag, text)
        }

        private fun priorityOf(level: LogLevel): Int = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
    }

    @Volatile
    var logger: Sink = LogcatSink()

    /** Logs from [level] up to Android's log; null turns logging off. */
    fun setLogLevel(level: LogLevel?) {
        logger = LogcatSink(level)
    }
}
