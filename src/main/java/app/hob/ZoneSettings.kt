package app.hob

/**
 * Where a hob zone's tile sits and what it reads out: its [description] and the label laid over it
 * ([overlayLabel], the timer), at grid [row] and [column].
 */
data class ZoneSettings(
    val description: String,
    val overlayLabel: String,
    val row: Int,
    val column: Int,
)
