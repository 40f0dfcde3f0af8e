package app.ac.commands

import app.ui11.BooleanConverter
import app.ui11.FeedRouter
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// The two conversions ApplianceController reads the robot's history with, under the objects its
// calls name them on (app.ui11 holds neither).

/** The instant of the ISO-8601 time [value] the cloud gives; the distant past where it gives none or none readable. */
internal fun FeedRouter.toInstant(value: String?): Instant {
    if (value.isNullOrBlank()) return Instant.DISTANT_PAST
    return runCatching { Instant.parse(value) }.getOrDefault(Instant.DISTANT_PAST)
}

/** The robot's lifetime cleaning time [seconds] (in seconds, as WellbeingTimeText formats durations) as a duration. */
internal fun BooleanConverter.toDuration(seconds: Long): Duration = seconds.toDuration(DurationUnit.SECONDS)
