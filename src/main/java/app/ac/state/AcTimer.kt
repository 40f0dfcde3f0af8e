package app.ac.state

import kotlinx.datetime.LocalDateTime
import wellbeing.RunState

/**
 * The timer of an air conditioner: the start and stop times it reports (seconds from now), when
 * each last changed, and which of them runs.
 */
data class AcTimer(
    val startTimeUpdatedAt: LocalDateTime?,
    val stopTimeUpdatedAt: LocalDateTime?,
    val startTime: Long?,
    val stopTime: Long?,
    val state: RunState,
) {
    /** This timer after a report of [reported]: an unset report keeps it. */
    fun mergeWith(reported: AcTimer?): AcTimer =
        if (reported == null || reported.state == RunState.NotSet) this else reported
}
