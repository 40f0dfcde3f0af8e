package app.ac.state

/** A schedule of a dehumidifier: its id, its time (seconds) and the offset its capabilities give. */
data class DehumidifierSchedule(
    val id: String?,
    val time: Long?,
    val offset: Long,
)
