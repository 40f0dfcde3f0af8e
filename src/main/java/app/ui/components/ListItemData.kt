package app.ui.components

/**
 * One row of an [ActionList]: its [title], the lines under it ([subtitles]), its [size] (null for
 * the standard row) and what a tap does ([onClick]).
 */
data class ListItemData(
    val title: String,
    val subtitles: List<String> = emptyList(),
    val size: ItemSize? = null,
    val onClick: () -> Unit,
)
