package app.time.codec

import kotlinx.datetime.TimeZone

/**
 * The time zone of kotlinx-datetime under the name the code gives it: callers pass it as the zone
 * of a date computation (`zone: TimeUnitCompanion`), name its companion's zones
 * (`TimeUnitCompanion.UTC`) or pass the companion itself.
 */
typealias TimeUnitCompanion = TimeZone

/** The zone the device is set to, in which ages and periods shown to the user are counted. */
val TimeZone.Companion.defaultUnit: TimeZone
    get() = TimeZone.currentSystemDefault()

/** The same as [defaultUnit], under the constant-style name some callers give it. */
val TimeZone.Companion.DEFAULT_UNIT: TimeZone
    get() = TimeZone.currentSystemDefault()
