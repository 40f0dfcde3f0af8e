package mapping

/**
 * A time entry as the app keeps it: its [id], [name] and [description], the [unit] it is shown
 * in and its [value] (none until one is set).
 */
data class TimeMapping(
    val id: String,
    val name: String,
    val description: String,
    val unit: String,
    val value: Any?,
)
