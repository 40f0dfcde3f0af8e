/*
 * Formatted range text alongside the raw start and end times.
 */
package app.tasks

data class TaskTime(
    val range: String,
    val startTime: String?,
    val endTime: String?)
