package app.ui11

import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Time helpers of the UI code: the current instant and wall-clock times as epoch milliseconds. */
object StreamUtils {
    /** The current instant of the system clock. */
    fun now(): Instant = Clock.System.now()

    /** The epoch milliseconds of a wall-clock time in the device's time zone. */
    fun toEpochMillis(dateTime: LocalDateTime): Long =
        dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
