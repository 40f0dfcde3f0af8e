package util

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime as localDateTimeIn

/** A moment read as the date and time of the device's time zone ([dateTime]). */
class LocalMoment(val dateTime: LocalDateTime)

/** [instant] as the date and time of the device's time zone. */
fun toLocalDateTime(instant: Instant): LocalMoment =
    LocalMoment(instant.localDateTimeIn(TimeZone.currentSystemDefault()))
