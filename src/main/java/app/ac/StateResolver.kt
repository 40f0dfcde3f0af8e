package app.ac

import common.NOT_REPORTED
import kotlinx.datetime.LocalDateTime

/** Merges what a wellbeing appliance reports into what the app holds of it. */
object StateResolver {
    /** [reported] where it was reported (not null, blank or the not-reported marker), else [current]. */
    fun chooseString(current: String?, reported: String?): String =
        if (reported.isNullOrBlank() || reported == NOT_REPORTED) current.orEmpty() else reported

    /** [reported] where it was reported, else [current]. */
    fun chooseDate(current: LocalDateTime, reported: LocalDateTime?): LocalDateTime = reported ?: current
}
