package app.coldstorage

import kotlinx.datetime.LocalDateTime

/**
 * The details of a fridge's holiday-mode task as its task card keeps them: the task's id and name,
 * when these details were made, and whether they were changed since they were read from the stored
 * task (false when just read).
 */
data class HolidayModeTaskDetails(
    val taskId: String,
    val taskName: String,
    val createdAt: LocalDateTime,
    val isModified: Boolean,
)
