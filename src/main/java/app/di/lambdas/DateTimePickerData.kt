/*
 * Holds a chosen start and end date-time and an all-day flag.
 */
package app.di.lambdas

import kotlinx.datetime.LocalDateTime as DateTimeValue

data class DateTimePickerData(
    val start: DateTimeValue,
    val end: DateTimeValue,
    val isAllDay: Boolean
)
