package app.util

import app.ac.state.AcTimer
import app.ac.state.ApplianceError
import app.ac.state.ApplianceErrorId
import app.ac.state.ApplianceErrorState
import kotlinx.datetime.LocalDateTime
import wellbeing.RunState
import wellbeing.WellbeingCapabilities

/** Whether the error [id] is among these and holds. */
fun List<ApplianceError>.hasError(id: ApplianceErrorId): Boolean =
    any { it.id == id && it.state == ApplianceErrorState.Active }

/** The later of two times. */
fun latestOf(first: LocalDateTime, second: LocalDateTime): LocalDateTime = maxOf(first, second)

/**
 * The timer of an air conditioner from its reported start and stop times (seconds from now; 0 or
 * absent for none): a start time set makes it Start, else a stop time set makes it Stop, else it is
 * NotSet.
 */
fun buildTimer(
    startTimeUpdatedAt: LocalDateTime?,
    stopTimeUpdatedAt: LocalDateTime?,
    startTime: Long?,
    stopTime: Long?,
    capabilities: WellbeingCapabilities,
): AcTimer {
    val state =
        when {
            startTime != null && startTime > 0 -> RunState.Start
            stopTime != null && stopTime > 0 -> RunState.Stop
            else -> RunState.NotSet
        }
    return AcTimer(startTimeUpdatedAt, stopTimeUpdatedAt, startTime, stopTime, state)
}
