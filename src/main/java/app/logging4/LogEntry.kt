package app.logging4

import kotlinx.datetime.Instant as InstantWrapper

/**
 * Entry in the throttling log cache.
 *
 * @property message The log message.
 * @property count The number of times this message has been logged.
 * @property lastLogged The timestamp of the most recent log.
 */
data class LogEntry(
    val message: String,
    val count: Int,
    val lastLogged: InstantWrapper
)
