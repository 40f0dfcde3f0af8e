package zone

/**
 * A zone drawn on a robot's map: its [id] (the map it belongs to is found by it), its [name], and
 * the cleaning [category] and [modes] it was saved with.
 */
data class Zone(
    val id: String,
    val name: String,
    val category: String = "",
    val modes: List<String> = emptyList(),
)
