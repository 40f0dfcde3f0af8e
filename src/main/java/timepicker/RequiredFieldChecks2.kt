package timepicker

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat

/**
 * The date format that app/time/codec/LocalDateCompanion.kt parses with, in the shape it reads
 * (beside [RequiredFieldChecks]): [hourStateKey] is the ISO date format
 * (yyyy-MM-dd), which that parser hands to java.time directly.
 */
object RequiredFieldChecks2 {
    val hourStateKey: DateTimeFormat<LocalDate> get() = LocalDate.Formats.ISO
}
