package durations

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** [value] units of [unit] as a duration. */
fun durationOf(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
