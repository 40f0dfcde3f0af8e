package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** This instant as a date and time in UTC, in ISO form (2024-05-01T10:15:30), as the enrollment list stores it. */
fun Instant.utcCompatible(): String = toLocalDateTime(TimeZone.UTC).toString()
