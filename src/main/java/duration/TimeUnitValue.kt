package duration

import kotlin.time.DurationUnit

/** A unit of time ([unit] in kotlin.time's terms), by the names the history screens give them. */
enum class TimeUnitValue(val unit: DurationUnit) {
    SECONDS(DurationUnit.SECONDS),
    MINUTES(DurationUnit.MINUTES),
    HOURS(DurationUnit.HOURS),
    DAYS(DurationUnit.DAYS),
}
