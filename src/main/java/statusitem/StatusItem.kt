package statusitem

/**
 * One item of an appliance's status line: its [value] text, the [icon] name beside it, an
 * optional [title], and the [contentDescription] read out for it.
 */
data class StatusItem(
    val value: String,
    val icon: String?,
    val title: String? = null,
    val contentDescription: String = "",
)
