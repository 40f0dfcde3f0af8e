package app.dehumidifier

/** The dust filter row of a dehumidifier: its [title] and the text of its remaining life. */
data class DustFilterState(
    val title: String,
    val remainingText: String,
)
