package app.care.scheduler.data

import java.time.LocalDate

/** The month history state, under the name the month screen's callbacks give it. */
typealias MonthHistoryState = care.history.model.CareHistoryState

/** One month of the care history: its first day and the text read out for it. */
data class MonthSummary(val date: LocalDate, val contentDescription: String)

/** One cycle of a month's history, as the month screen lists it. */
data class CycleSummary(val id: String, val contentDescription: String = "")
