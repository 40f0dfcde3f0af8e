/*
 * Selected day names paired with their localized summary text.
 */
package app.tasks

data class TaskDays(
    val daysList: List<String>,
    val weekDaysString: String
)
