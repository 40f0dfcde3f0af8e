package logging2

import logconfig.LogConfig

/**
 * Tells whether a log level is at least the configured minimum level.
 */
object LevelFilter {
    /**
     * The minimum level is read on every call, so a change to LogConfig applies to the next
     * message.
     */
    val instance: (Int) -> Boolean = { level -> level >= LogConfig.instance.minLevel() }
}
