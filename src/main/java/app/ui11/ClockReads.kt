package app.ui11

import appliance.config.TimeUnit
import clock.ClockTime
import clock.TimePickerValue
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/** The picked time as seconds of the day, as the picker shows it (the 12-hour marker is applied by the caller). */
fun toSecondsOfDay(value: TimePickerValue): Int = value.hour * 3600 + value.minute * 60

/** One unit in whole seconds. */
fun TimeUnit.seconds(): Long = toSeconds()

/** The wall-clock time [minutes] after midnight, wrapped into one day. */
fun resolveDateTimeToHour(minutes: Int): ClockTime {
    val ofDay = Math.floorMod(minutes, 24 * 60)
    return ClockTime(ofDay / 60, ofDay % 60)
}

/** Now. */
fun currentMoment(): Instant = Clock.System.now()

/** [instant] as the device's local date and time. */
fun toDateTimeValue(instant: Instant): LocalDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

/** The date and time as java.time's. */
val LocalDateTime.value: java.time.LocalDateTime
    get() = toJavaLocalDateTime()
