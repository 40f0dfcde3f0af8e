package app.ui.listitem

import androidx.compose.ui.text.TextStyle

/**
 * The title of a list row (the first text line of a settings or list row): its [text] and, where
 * the row sets one, the [style] it is drawn in; without a style the row uses its own title style.
 */
data class RowTitle(
    val text: String,
    val style: TextStyle? = null,
)
