package app.task

/**
 * One detail row of a task: its [icon] (a drawable's name), [title] and [value], and the
 * [description] that a screen reader speaks instead of the value where the two differ (a time range,
 * the days), as app/device/mapping/BaseTaskMapper builds them.
 */
data class TaskDetail(
    val icon: String,
    val title: String,
    val value: String,
    val description: String? = null,
)
