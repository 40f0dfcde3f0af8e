package app.ui9

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/** The date and time that [instant] reads in the device's time zone ([StringFormat.toDateTimeValue]). */
fun TimeZone.Companion.toDateTimeValue(instant: Instant): LocalDateTime = StringFormat.toDateTimeValue(this, instant)
