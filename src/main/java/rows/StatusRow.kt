package rows

/** A status row of an appliance card: its [titleText], the icon named [iconKey] and the icon's [contentDescription]. */
data class StatusRow(
    val titleText: String,
    val iconKey: String? = null,
    val contentDescription: String? = null,
)
