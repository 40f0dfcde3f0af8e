package app.care.data

/** The care history of one month as loaded: its cycles and the month's statistics. */
data class CareHistoryData(val cycles: List<Any?> = emptyList(), val statistics: Any? = null)
