package measurement

import android.os.Bundle
import java.util.concurrent.TimeUnit

/** Logs a named event with its parameters. */
interface EventHandler {
    fun logEvent(name: String?, params: Bundle?)
}

/** Records events: origin, name, parameters and time. */
interface EventRecorder {
    fun recordEvent(origin: String, name: String, params: Bundle?, b1: Boolean, b2: Boolean, timeMillis: Long)
}

/** A window of time: [length] in [unit]. */
data class TimeWindow(val length: Long, val unit: TimeUnit)
