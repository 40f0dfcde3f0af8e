package app.task

import app.device.WeekDay

/** A week [day] in a task's day selection: whether it is shown, whether it is [selected], and its label. */
data class SelectableDay(
    val day: WeekDay,
    val show: Boolean,
    val selected: Boolean,
    val displayName: String,
)
