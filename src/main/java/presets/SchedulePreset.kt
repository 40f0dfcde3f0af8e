package presets

import kotlinx.datetime.LocalTime

/** A scheduler preset as its detail state holds it: its [startTime] (null when none is set). */
data class SchedulePreset(
    val startTime: LocalTime? = null,
)
