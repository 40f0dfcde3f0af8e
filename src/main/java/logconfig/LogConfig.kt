package logconfig

/**
 * How verbose the monitoring SDK's own messages to logcat are: only messages at [minLevel] or above
 * (android.util.Log levels: VERBOSE 2 ... ASSERT 7) are written. By default the level is above
 * every Log level, so the SDK writes nothing until [minimumLevel] is lowered.
 */
class LogConfig(@Volatile var minimumLevel: Int = Int.MAX_VALUE) {
    fun minLevel(): Int = minimumLevel

    companion object {
        /** The one configuration the SDK's logger reads. */
        @JvmStatic
        val instance: LogConfig = LogConfig()
    }
}
