package app.checkout.models

import app.ui10.DurationUtil
import java.time.ZonedDateTime
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId

/** [instant] as a date-time in [zone]. */
internal fun DurationUtil.atZone(instant: Instant, zone: TimeZone): ZonedDateTime =
    instant.toJavaInstant().atZone(zone.toJavaZoneId())

/** The java.time form of this instant. */
internal val Instant.instant: java.time.Instant
    get() = toJavaInstant()
