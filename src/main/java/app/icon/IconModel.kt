package app.icon

/** An icon of a card or row: its drawable [iconRes], read out as [contentDescription] (empty: not read out). */
data class IconModel(
    val iconRes: Int,
    val contentDescription: String = "",
)
