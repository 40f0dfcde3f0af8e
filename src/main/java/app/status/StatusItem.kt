package app.status

/**
 * One row of an appliance status card: its [label] (e.g. the remaining time of a timer or the
 * value of a program), the key of the image that heads it ([title], e.g. a hob zone or fan
 * level key), an optional [body] text and the [progress] text shown beside it.
 */
data class StatusItem(
    val label: String,
    val title: String,
    val body: String = "",
    val progress: String = "",
)
