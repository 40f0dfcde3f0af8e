package app.badge

/** A badge of a card or row: its [text], read out as [contentDescription]. */
data class BadgeModel(
    val text: String,
    val contentDescription: String = text,
)
