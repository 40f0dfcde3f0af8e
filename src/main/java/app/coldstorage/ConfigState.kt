package app.coldstorage

import kotlinx.datetime.LocalDateTime

/**
 * One task's configuration as the holiday task editor hands it to the store
 * (app.fridge.holidaytask.SendEventAction): the task, its title, the time chosen and whether the
 * task is enabled.
 */
data class ConfigState(
    val taskId: String?,
    val title: String?,
    val dateTime: LocalDateTime?,
    val enabled: Boolean,
)
