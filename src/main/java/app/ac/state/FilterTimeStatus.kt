package app.ac.state

import kotlinx.datetime.LocalDateTime

/** The time a filter of a dehumidifier has run (seconds) and when that was reported; null where unknown. */
data class FilterTimeStatus(
    val updatedAt: LocalDateTime?,
    val time: Long?,
) {
    /** This status after a report of [reported]: a report without a time keeps it. */
    fun merge(reported: FilterTimeStatus?): FilterTimeStatus =
        if (reported?.time == null) this else reported
}
