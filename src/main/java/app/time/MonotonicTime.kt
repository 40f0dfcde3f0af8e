package app.time

import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit

/** The monotonic clock that the integrity service times its steps with: a time mark in nanoseconds. */
object MonotonicClock {
    @JvmStatic
    fun now(): Long = System.nanoTime()
}

/** Time marks of [MonotonicClock]. */
object TimeMarks {
    /** The time from the mark [start] to the mark [now], in nanoseconds. */
    @JvmStatic
    fun elapsed(now: Long, start: Long): Long = now - start
}

/** Durations in nanoseconds, as [TimeMarks] gives them. */
object Durations {
    /** [nanos] in [unit], e.g. 1,500,000,000 ns in seconds is 1.5. */
    @JvmStatic
    fun toDouble(nanos: Long, unit: DurationUnit): Double = nanos.nanoseconds.toDouble(unit)
}
