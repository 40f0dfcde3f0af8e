package app.ui.status

/** A chip of a status card: an [icon] (a drawable id, 0 for none) with a [label] or only a [contentDescription]. */
data class StatusChip(
    val icon: Int,
    val label: String? = null,
    val contentDescription: String? = null,
)
