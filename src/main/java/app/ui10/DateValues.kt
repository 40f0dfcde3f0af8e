package app.ui10

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime

/** [date] at [hour]:[minute]. */
fun toDateValue(date: LocalDate, hour: Int, minute: Int): LocalDateTime = date.atTime(hour, minute)
