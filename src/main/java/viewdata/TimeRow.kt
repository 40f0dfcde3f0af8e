package viewdata

/**
 * A time row: its view type, its [id], its [title], the time and its compact form, and the note
 * under it.
 */
data class TimeRow(
    val viewType: Int,
    val id: String,
    val title: String,
    val time: String,
    val timeSmall: String?,
    val note: String?,
) : TimeItem()
