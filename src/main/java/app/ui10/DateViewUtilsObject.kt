package app.ui10

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Date helpers that the hand-compiled routine screens call on an object (app/screens2/ScheduleScreens.kt). */
object DateViewUtils {
    /** The day of [instant] in the device's time zone. */
    @JvmStatic
    fun g(instant: Instant): LocalDate = instant.toLocalDateTime(TimeZone.currentSystemDefault()).date
}
