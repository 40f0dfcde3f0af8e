package app.ui.components

/** One chip of a status card: a drawable [iconRes] (null for none) with a [text] or only a [contentDescription]. */
data class StatusChip(
    val iconRes: Int?,
    val text: String? = null,
    val contentDescription: String? = null,
)
