package app.screens2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Builds the durations the insight feeds report. */
object DurationFactory {
    /** The duration of [seconds] seconds (the unit the weekly insights give times in). */
    fun durationOf(seconds: Long): Duration = seconds.seconds
}
