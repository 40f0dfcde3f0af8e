package app.robot.model

import kotlinx.datetime.Instant

/**
 * One cleaning of a robot's history as its screen lists it: when it started ([timestamp]), its
 * [title], and the date and length as shown under it ([dateLabel], [durationLabel]).
 */
interface CleaningHistoryEntry {
    val timestamp: Instant
    val title: String
    val dateLabel: String
    val durationLabel: String
}
