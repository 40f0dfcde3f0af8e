package upnext

/** An attribute of the recipe shown as "up next": its icon, [label], [value] and [spokenValue]. */
data class UpNextAttribute(
    val iconKey: String,
    val label: String,
    val value: String,
    val spokenValue: String?,
)
