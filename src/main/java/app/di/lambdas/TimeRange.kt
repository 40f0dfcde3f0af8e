package app.di.lambdas

import kotlinx.datetime.LocalTime

/** A span of the day that a schedule picker gives: from [start] to [end]. */
data class TimeRange(val start: LocalTime, val end: LocalTime)
