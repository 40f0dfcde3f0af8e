package util

import app.ac.state.FilterTimeStatus
import kotlinx.datetime.LocalDateTime

/** The status of the primary filter: the time it ran and when that was reported. */
fun primaryFilterStatus(updatedAt: LocalDateTime?, time: Long?): FilterTimeStatus = FilterTimeStatus(updatedAt, time)

/** The status of the secondary filter: the time it ran and when that was reported. */
fun secondaryFilterStatus(updatedAt: LocalDateTime?, time: Long?): FilterTimeStatus = FilterTimeStatus(updatedAt, time)
