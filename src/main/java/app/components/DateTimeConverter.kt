package app.components

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlin.time.toDuration

/** Date-to-date-time conversion under the short name that hand-compiled screens call. */
object DateTimeConverter {
    /** [date] at [hour] o'clock (minutes and seconds 0); [defaults] is the compiled call's defaults mask. */
    @JvmStatic
    fun a(date: LocalDate, hour: Int, defaults: Int): LocalDateTime = date.atTime(hour, 0)
}

/** [this] moved by [duration] (Instant.plus), under the short name that hand-compiled screens call. */
fun kotlinx.datetime.Instant.d(duration: kotlin.time.Duration): kotlinx.datetime.Instant = this + duration

/** Kotlin's Int.toDuration under the short name that hand-compiled screens call. */
object DurationBuilder {
    @JvmStatic
    fun q(value: Int, unit: kotlin.time.DurationUnit): kotlin.time.Duration = value.toDuration(unit)
}
