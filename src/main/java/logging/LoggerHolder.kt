package logging

import com.datadog.android.api.InternalLogger

/** Holds Datadog's [InternalLogger] and hands it plain messages. */
class LoggerHolder(val logger: InternalLogger) {
    /** Logs [message] (and [error]) at [level] for [audience]. */
    fun log(level: LogLevel, audience: LogAudience, message: String, error: Throwable? = null) {
        logger.log(level, audience, { message }, error)
    }

    /** Logs [message] (and [error]) at [level] for each of [audiences]. */
    fun logToTargets(level: LogLevel, audiences: List<LogAudience>, message: String, error: Throwable? = null) {
        logger.log(level, audiences, { message }, error)
    }
}
