package app.history

import kotlinx.datetime.LocalDateTime

/** A robot's last event: its name and when it happened. */
data class LastEvent(
    val name: String?,
    val time: LocalDateTime?,
)
